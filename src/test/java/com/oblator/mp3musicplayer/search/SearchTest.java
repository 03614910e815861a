/*
 * Opens the search screen from the main toolbar on a four-song library, types "blue", and checks
 * the pager pages. The test treats page 0 as all results with section headers, 1 as songs, 2 as
 * videos, 3 as albums and 4 as artists. It then checks a song row's click and its more icon. Last
 * it checks the empty state for text that matches nothing and its scan link. The static helpers
 * force a layout so RecyclerView rows exist without a real window; SearchTabTest uses shown too.
 */
package com.oblator.mp3musicplayer.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.oblator.mp3musicplayer.R;
import com.oblator.mp3musicplayer.setting.ScanActivity;

import helpers.CurrentSongHolder;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.TaggedLibrary;

/** The search screen lists the library's songs, albums and artists matching the typed text. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    /**
     * A fresh device directory for each test run.
     */
    @Rule
    public TemporaryFolder device = new TemporaryFolder();

    /** The page of the search screen's pager at position. */
    static View page(SearchActivity search, int position) {
        // Reads the activity's fragments field directly, which this same-package test can do;
        // requireView throws if the page has no view yet.
        Fragment fragment = search.fragments.get(position);
        return fragment.requireView();
    }

    /**
     * Lists every text in the page's list after an exact 320 by 2000 measure and layout, which
     * makes RecyclerView bind rows without a real window.
     */
    static List<String> shown(View page) {
        RecyclerView list = page.findViewById(R.id.recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 2000);
        return TaggedLibrary.texts(list);
    }

    /** The row of the page's list showing the text. */
    static View row(View page, String text) {
        // Called for its layout pass only, so the child views exist before they are scanned.
        shown(page);
        RecyclerView list = page.findViewById(R.id.recycler_view);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (TaggedLibrary.texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        // Failing with an error rather than returning null names the missing text in the test
        // report.
        throw new AssertionError("no row " + text);
    }

    @Test
    public void typedQueryListsTheMatchingSongsAlbumsAndArtists() throws Exception {
        // Three songs hold "blue" in some field; Green holds it in none, and Red Sun holds it only
        // outside its title.
        Activity main = TaggedLibrary.start(device.getRoot(),
                new String[]{"Blue Moon", "Ella", "Night"},
                new String[]{"Blue Sky", "Ray", "Day"},
                new String[]{"Red Sun", "Bluesman", "Blue Album"},
                new String[]{"Green", "Other", "Other"});
        MaterialToolbar toolbar = main.findViewById(R.id.main_toolbar);
        toolbar.getMenu().performIdentifierAction(R.id.search, 0);
        // The search screen is started through the application context, so its intent is read from
        // the application's shadow rather than main's.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        TaggedLibrary.tick(300);
        // Nothing typed yet: no results and no empty-state prompt.
        assertEquals(View.GONE, page(search, 0).findViewById(R.id.cl_empty).getVisibility());
        assertEquals(List.of(), shown(page(search, 0)));

        SearchView box = search.findViewById(R.id.search_view);
        box.setQuery("blue", false);
        // The wait is on the songs page, and page 0 is read only after it fills.
        TaggedLibrary.until(() -> !shown(page(search, 1)).isEmpty());
        List<String> all = shown(page(search, 0));
        assertTrue(all.toString(), all.containsAll(List.of("Songs", "Blue Moon", "Blue Sky", "Albums", "Blue Album",
                "Artists", "Bluesman")));
        // Red Sun is absent even though its other two fields match, so songs match on title alone.
        assertTrue(all.toString(), !all.contains("Green") && !all.contains("Red Sun"));
        assertTrue(shown(page(search, 1)).containsAll(List.of("Blue Moon", "Blue Sky")));
        assertTrue(shown(page(search, 3)).contains("Blue Album"));
        assertTrue(shown(page(search, 4)).contains("Bluesman"));
        // A song row plays the page's songs from that song; its more icon opens the song's sheet.
        View blueSky = row(page(search, 1), "Blue Sky");
        blueSky.performClick();
        // The queue holds exactly the two songs on this page, Blue Moon and Blue Sky, and the
        // clicked one is current.
        assertEquals(2, CurrentSongHolder.queue.size());
        assertEquals("Blue Sky", CurrentSongHolder.currentSong().getDisplayName());
        row(page(search, 1), "Blue Moon").findViewById(R.id.iv_more).performClick();
        TaggedLibrary.tick(300);
        // The song sheet is a fragment added under the tag "show song more".
        assertTrue(search.getSupportFragmentManager().findFragmentByTag("show song more").isAdded());

        // No video matches: the videos page offers the video scan only.
        View videos = page(search, 2);
        assertEquals(View.VISIBLE, videos.findViewById(R.id.cl_empty).getVisibility());
        assertEquals(View.VISIBLE, videos.findViewById(R.id.tv_scan_video).getVisibility());
        // For video the empty state shows only the video scan link.
        assertEquals(View.GONE, videos.findViewById(R.id.tv_scan_music).getVisibility());

        // Text that matches nothing shows the empty state, which offers a scan.
        box.setQuery("zzz", false);
        // The wait is on the empty view becoming visible, because the previous query's rows are
        // replaced later.
        TaggedLibrary.until(() -> page(search, 0).findViewById(R.id.cl_empty).getVisibility() == View.VISIBLE);
        View empty = page(search, 0);
        assertEquals(View.GONE, empty.findViewById(R.id.recycler_view).getVisibility());
        // The music scan link starts ScanActivity from the search screen.
        empty.findViewById(R.id.tv_scan_music).performClick();
        assertEquals(ScanActivity.class.getName(),
                shadowOf(search).getNextStartedActivity().getComponent().getClassName());
    }
}
