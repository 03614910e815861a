package com.oblator.mp3musicplayer.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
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

/** J43: in landscape the main screen's Search tab searches the library in place; clearing the text clears it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class SearchTabTest {
    @Rule
    public TemporaryFolder device = new TemporaryFolder();

    static List<String> shown(Fragment page) {
        RecyclerView list = page.requireView().findViewById(R.id.recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 470, 2000);
        return TaggedLibrary.texts(list);
    }

    @Test
    public void searchTabListsMatchesAndClearsWithTheText() throws Exception {
        Activity main = TaggedLibrary.start(device.getRoot(),
                new String[]{"Blue Moon", "Ella", "Night"},
                new String[]{"Green", "Bluesman", "Other"});
        assertNull(main.findViewById(R.id.main_toolbar));
        BottomNavigationView navigation = main.findViewById(R.id.bottom_navigation);
        navigation.setSelectedItemId(R.id.search);
        TaggedLibrary.tick(500);
        assertEquals(3, ((ViewPager2) main.findViewById(R.id.main_viewpager)).getCurrentItem());
        Fragment tab = null;
        for (Fragment fragment : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (fragment.getClass().getSimpleName().equals("SearchFragment")) {
                tab = fragment;
            }
        }
        View view = tab.requireView();
        List<Fragment> pages = tab.getChildFragmentManager().getFragments();

        ((SearchView) view.findViewById(R.id.search_view)).setQuery("blue", false);
        TaggedLibrary.until(() -> !shown(pages.get(0)).isEmpty());
        List<String> all = shown(pages.get(0));
        assertTrue(all.toString(), all.containsAll(List.of("Songs", "Blue Moon", "Artists", "Bluesman")));
        assertTrue(all.toString(), !all.contains("Green"));

        ((SearchView) view.findViewById(R.id.search_view)).setQuery("", false);
        TaggedLibrary.tick(300);
        for (Fragment page : pages) {
            assertEquals(List.of(), shown(page));
            assertEquals(View.GONE, page.requireView().findViewById(R.id.cl_empty).getVisibility());
        }
    }
}
