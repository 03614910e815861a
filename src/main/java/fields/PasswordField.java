package fields;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

/** A password field with a show/hide icon (ui2 ClickDispatcher 8): the icon is checked while the text shows. */
public class PasswordField {
    public EditText editText;
    public View iconView;

    public PasswordField(EditText editText, View iconView) {
        this.editText = editText;
        this.iconView = iconView;
    }

    public void refreshIconState() {
        if (iconView != null && editText != null) {
            iconView.setActivated(!(editText.getTransformationMethod() instanceof PasswordTransformationMethod));
        }
    }
}
