/*
 * Pairs the Library tab's root with its ViewPager2 and TabLayout, so fragment code can link the
 * tabs to the pages. Construction is delegated to LibraryBindingInflater, and getRoot returns the
 * ConstraintLayout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

/** Binding of fragment_library, the Library tab: the category tabs over their pager; built by LibraryBindingInflater. */
public final class FragmentLibraryBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ViewPager2 viewPager;
    public final TabLayout tabLayout;

    public FragmentLibraryBinding(ConstraintLayout rootView, ViewPager2 viewPager, TabLayout tabLayout) {
        this.rootView = rootView;
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Forwards its arguments unchanged to the LibraryBindingInflater singleton and returns that
     * inflater's binding.
     */
    public static FragmentLibraryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return app.ui.LibraryBindingInflater.INSTANCE.invoke(inflater, parent, attachToParent);
    }
}
