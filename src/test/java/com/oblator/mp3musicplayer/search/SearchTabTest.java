/*
 * In landscape the main screen has no toolbar, so search is reached through the bottom
 * navigation's search item, which moves the pager to index 3. The test finds the SearchFragment by
 * class name and keeps its child pages. It types "blue" to fill page 0, then clears the box. Every
 * page must then be empty and without its empty-state view.
 */
package com.oblator.mp3musicplayer.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.oblator.mp3musicplayer.R;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testsupport.TaggedLibrary;

/** In landscape the main screen's Search tab searches the library in place; clearing the text clears it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class SearchTabTest {
    @Rule
    public TemporaryFolder device = new TemporaryFolder();

    @Test
    public void searchTabListsMatchesAndClearsWithTheText() throws Exception {
        // Two songs; each array is passed as title, then two more fields.
        Activity main = TaggedLibrary.start(device.getRoot(),
                new String[]{"Blue Moon", "Ella", "Night"},
                new String[]{"Green", "Bluesman", "Other"});
        // A null toolbar shows the landscape layout is in use.
        assertNull(main.findViewById(R.id.main_toolbar));
        BottomNavigationView navigation = main.findViewById(R.id.bottom_navigation);
        navigation.setSelectedItemId(R.id.search);
        TaggedLibrary.tick(500);
        // Index 3 of the pager is the search tab.
        assertEquals(3, ((ViewPager2) main.findViewById(R.id.main_viewpager)).getCurrentItem());
        Fragment tab = null;
        // The loop keeps the last fragment whose simple name matches; with no match, requireView
        // below would throw on null.
        for (Fragment fragment : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (fragment.getClass().getSimpleName().equals("SearchFragment")) {
                tab = fragment;
            }
        }
        View view = tab.requireView();
        // The page list is captured once, and each check reads the page views again.
        List<Fragment> pages = tab.getChildFragmentManager().getFragments();

        ((SearchView) view.findViewById(R.id.search_view)).setQuery("blue", false);
        TaggedLibrary.until(() -> !SearchTest.shown(pages.get(0).requireView()).isEmpty());
        List<String> all = SearchTest.shown(pages.get(0).requireView());
        assertTrue(all.toString(), all.containsAll(List.of("Songs", "Blue Moon", "Artists", "Bluesman")));
        // Green's second field is Bluesman, which does match, yet Green must not be listed, so a
        // song appears here only when its title matches.
        assertTrue(all.toString(), !all.contains("Green"));

        ((SearchView) view.findViewById(R.id.search_view)).setQuery("", false);
        // The tick lets the cleared query reach every page before the loop checks them.
        TaggedLibrary.tick(300);
        for (Fragment page : pages) {
            assertEquals(List.of(), SearchTest.shown(page.requireView()));
            // A blank query hides the empty state too, unlike a query that matches nothing.
            assertEquals(View.GONE, page.requireView().findViewById(R.id.cl_empty).getVisibility());
        }
    }
}
