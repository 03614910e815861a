/*
 * Robolectric tests of the Home tab run after Library.start. They find the home fragment's binding
 * and check which sections show and how many items each list holds. They then tap play, the scan
 * link and the "more" links, and check which screen is started or which pager page is shown. The
 * Config annotation puts the AudioOutput shadow in place for playback. List sizes are read from
 * the adapters, so they hold without layout; clicking a card needs Library.lay first so that its
 * views exist.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.ui.binding.FragmentHomeBinding;

import com.oblator.mp3musicplayer.R;
import com.oblator.mp3musicplayer.bean.Album;
import com.oblator.mp3musicplayer.bean.Playlist;
import com.oblator.mp3musicplayer.playlist.PlaylistActivity;

import helpers.CurrentSongHolder;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testsupport.AudioOutput;

/** The Home tab's dashboard, its shortcuts and "more" links. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AudioOutput.class)
public class HomeTest {
    /**
     * Each test gets a new folder as its device root.
     */
    @Rule
    public TemporaryFolder device = new TemporaryFolder();

    /**
     * Scans the activity's fragments for the SkeletonLoadingFragment and returns its binding, or
     * null when no such fragment is attached.
     */
    static FragmentHomeBinding home(Activity main) {
        for (Fragment fragment : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SkeletonLoadingFragment) {
                return ((SkeletonLoadingFragment) fragment).binding;
            }
        }
        return null;
    }

    /**
     * Counts adapter items rather than child views, so the result does not depend on the list
     * having been laid out.
     */
    static int count(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    @Test
    public void homeShowsTheLibraryOnceLoaded() throws Exception {
        Activity main = Library.start(device.getRoot(), true);
        FragmentHomeBinding home = home(main);

        // The skeleton is gone and the sections show: the synced songs are recently added.
        assertEquals(View.GONE, home.flRoot.findViewById(R.id.shimmer).getVisibility());
        assertEquals(View.VISIBLE, home.clList.getVisibility());
        assertEquals(View.GONE, home.clEmpty.getVisibility());
        assertEquals(View.VISIBLE, home.clRecentlyAdded.getVisibility());
        // Three seeded songs in two folders give three recently added songs and two albums,
        // because each folder is also an album.
        assertEquals(3, count(home.rvRecentlyAdded));
        assertEquals(3, count(home.rvFeaturedSongs));
        assertEquals(2, count(home.rvFeaturedAlbums));
        // Nothing played or liked yet: those sections stay hidden.
        assertEquals(View.GONE, home.clRecentlyPlayed.getVisibility());
        assertEquals(View.GONE, home.clMyFavourite.getVisibility());

        // Play of recently added (Shuffle too) plays its songs; the song that starts is
        // recently played and most played. (Only this test plays: the database outlives a test.)
        assertTrue(home.btnShuffle.hasOnClickListeners());
        // Play all queues all three recently added songs.
        home.btnPlayAll.performClick();
        assertEquals("com.oblator.mp3musicplayer.player.PlayerActivity", Library.nextName());
        assertEquals(3, CurrentSongHolder.queue.size());
        // The play history is written in the background, so the loop idles up to 20 rounds until
        // the most played list fills, instead of waiting a fixed time.
        for (int i = 0; i < 20 && count(home.rvMostPlayed) == 0; i++) {
            Library.idle();
        }
        assertEquals(View.VISIBLE, home.clRecentlyPlayed.getVisibility());
        // Only the song that started counts as played, so each of these lists holds one item.
        assertEquals(1, count(home.rvRecentlyPlayed));
        assertEquals(1, count(home.rvMostPlayed));
    }

    @Test
    public void emptyLibraryOffersTheScan() throws Exception {
        // Passing false creates only an empty Music folder, so the library has no songs.
        Activity main = Library.start(device.getRoot(), false);
        FragmentHomeBinding home = home(main);

        assertEquals(View.VISIBLE, home.clEmpty.getVisibility());
        assertEquals(View.GONE, home.clContent.getVisibility());
        home.tvScan.performClick();
        assertEquals("com.oblator.mp3musicplayer.setting.ScanActivity", Library.nextName());
    }

    @Test
    public void shortcutsOpenTheLibraryAndTheDetailScreens() throws Exception {
        Activity main = Library.start(device.getRoot(), true);
        FragmentHomeBinding home = home(main);

        // "More" of featured albums: the Library tab on its Albums page.
        home.tvMoreFeaturedAlbums.performClick();
        Library.idle();
        // Index 1 of the main pager is the Library tab, and index 2 of its inner pager is the
        // Albums page.
        assertEquals(1, ((ViewPager2) main.findViewById(R.id.main_viewpager)).getCurrentItem());
        assertEquals(2, ((ViewPager2) main.findViewById(R.id.lib_pager)).getCurrentItem());

        // An album card: that album's detail screen with its songs.
        Library.lay(home.getRoot());
        home.rvFeaturedAlbums.getChildAt(0).performClick();
        PlaylistActivity album = (PlaylistActivity) Library.next();
        // The first card's album is read back from the opened screen, so the test does not depend
        // on the order of the cards.
        Album shown = (Album) album.mediaItem;
        assertEquals(Library.titles(shown.getSongs()).size(), album.getAdapter().getCurrentList().size());
        assertEquals(shown.getAlbumName(), album.getBinding().toolbar.getTitle().toString());

        // "More" of recently added: that playlist's detail screen with the synced songs.
        home.tvMoreRencentlyAdded.performClick();
        PlaylistActivity recent = (PlaylistActivity) Library.next();
        Playlist playlist = recent.playlist;
        assertEquals(1, playlist.getType());
        List<String> titles = Library.titles(recent.getAdapter().getCurrentList());
        // The titles are sorted before comparing, because the test does not fix the playlist's
        // order.
        java.util.Collections.sort(titles);
        assertEquals(List.of("Alpha", "Bravo", "Charlie"), titles);
    }
}
