/*
 * Pads a view by the system bar insets, always on the left and right, and on the top or bottom
 * only when the matching flag is set.
 */
package app.ui.actions;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import app.util.CoreUtils;

public final class WindowInsetsListener implements OnApplyWindowInsetsListener {
    public final boolean applyTop;
    public final boolean applyBottom;

    public WindowInsetsListener(boolean applyTop,  boolean applyBottom) {
        this.applyTop = applyTop;
        this.applyBottom = applyBottom;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        CoreUtils.checkParameterIsNotNull(v, "v");

        // Type mask 7 is systemBars().
        Insets barInsets = insets.getInsets(7);
        CoreUtils.checkNotNullWithSuffix(barInsets, "insets.getInsets(WindowI…Compat.Type.systemBars())");
        int top = applyTop ? barInsets.top : 0;
        int bottom = applyBottom ? barInsets.bottom : 0;
        // Overwrites the view's existing padding; for example, insets 0/63/0/42 with applyBottom
        // false give padding 0, 63, 0, 0.
        v.setPadding(barInsets.left, top, barInsets.right, bottom);
        // Insets are returned unconsumed, so child views still receive them.
        return insets;
    }
}
