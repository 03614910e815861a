package fields;

import android.view.View;
import android.widget.EditText;

/** A search field whose end icon clears the query (ui2 ClickDispatcher 7; the icon fades in, AnimationUpdateListener 2). */
public class SearchField {
    public EditText editText;
    public View iconView;

    public SearchField(EditText editText, View iconView) {
        this.editText = editText;
        this.iconView = iconView;
    }

    public void handleIconClick() {
        if (editText != null && editText.getText() != null) {
            editText.getText().clear();
        }
    }
}
