/*
 * Holds the Search tab's views: an ad container, a search box, and a TabLayout with a ViewPager2
 * for result pages. The constructor stores each view once in a final field, and getRoot returns
 * the root typed as ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

/** Binding of fragment_search_main_layout, the Search tab: search box over result pages; built by SearchMainBindingInflater. */
public final class SearchMainBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final LinearLayout adContainer;
    /**
     * This is the AndroidX SearchView, not android.widget.SearchView, so its listeners must use
     * the AndroidX listener types.
     */
    public final SearchView searchView;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    public SearchMainBinding(ConstraintLayout rootView, LinearLayout adContainer, SearchView searchView, TabLayout tabLayout, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.searchView = searchView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
