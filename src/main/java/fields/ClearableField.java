package fields;

import android.view.View;
import android.widget.EditText;

/** A text field with a clear icon (ui2 ClickDispatcher 6): the icon shows while there is text. */
public class ClearableField {
    public EditText editText;
    public View iconView;

    public ClearableField(EditText editText, View iconView) {
        this.editText = editText;
        this.iconView = iconView;
    }

    public void refreshIconState() {
        if (iconView != null) {
            boolean hasText = editText != null && editText.getText() != null && editText.getText().length() > 0;
            iconView.setVisibility(hasText ? View.VISIBLE : View.GONE);
        }
    }
}
