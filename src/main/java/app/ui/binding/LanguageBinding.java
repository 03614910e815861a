/*
 * Holds the language screen's views as final public fields that the constructor sets once, and
 * callers read them directly. getRoot hands back the top-level ConstraintLayout so the host can
 * show the whole screen.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Binding of activity_language: ad container, language list and toolbar.
 */
public final class LanguageBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final LinearLayout adContainer;
    public final RecyclerView recyclerView;
    public final MaterialToolbar toolbar;

    public LanguageBinding(ConstraintLayout rootView, LinearLayout adContainer, RecyclerView recyclerView, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        // Returns the first constructor argument unchanged, typed as View by the interface.
        return rootView;
    }
}
