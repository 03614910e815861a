package app.lyrics;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import app.media.data.MediaDaos;
import app.media3.AppPrefs;
import app.ui.binding.FragmentLyricsBinding;

import com.oblator.mp3musicplayer.AppStart;
import com.oblator.mp3musicplayer.R;
import com.oblator.mp3musicplayer.bean.Lyrics;
import com.oblator.mp3musicplayer.bean.Song;
import com.oblator.mp3musicplayer.player.PlayerActivity;

import converters.LyricsConverter;
import events.PlaylistChangedEvent;
import helpers.CurrentSongHolder;
import helpers.DispatcherProvider;

import java.io.File;
import java.util.Collections;

import lyricsserver.LyricsServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import testsupport.MediaFolder;
import testsupport.TaggedLibrary;

/** Test steps of the lyrics tests: a started app, a song from the music folder playing, its lyrics page. */
final class LyricsPage {
    private LyricsPage() {
    }

    /** Starts the app as a returning user does and returns its main screen. */
    static Activity startApp() throws Exception {
        RuntimeEnvironment.getApplication();
        AppPrefs.prefs.edit().putBoolean("BASE_KEY11", false).commit();
        return AppStart.run(2, null).get(1);
    }

    /** A song of the music folder (a real WAV file), saved in Room as the library sync saves it. */
    static Song song(String title, String artist, int seconds) throws Exception {
        return song(title, artist, seconds, new Lyrics());
    }

    /** The same, with lyrics already stored for it. */
    static Song song(String title, String artist, int seconds, Lyrics lyrics) throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "Music");
        File file = MediaFolder.wav(new File(dir, title + ".wav"), seconds);
        Song song = new Song(file.getPath().hashCode(), title, 0, 0, seconds * 1000L, file.getPath(),
                file.lastModified(), 1L, "Album", 1L, artist, "", "", 0L, "", "", file.length(), "", lyrics,
                "Music", 1L, dir.getPath(), false, 0, 0, 0L, 0);
        song.setSongDbId((int) MediaDaos.insertSong(song));
        return song;
    }

    /** Makes song the only song of the queue (playing it when play is set) and opens the player's lyrics page. */
    static LyricsFragment open(Activity main, Song song, boolean play) throws Exception {
        CurrentSongHolder.setQueue(Collections.singletonList(song));
        CurrentSongHolder.setCurrentIndex(0);
        if (play) {
            DispatcherProvider.getDefault().post(new PlaylistChangedEvent(true));
        }
        PlayerActivity.companion.open(main);
        Intent intent;
        do {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (!PlayerActivity.class.getName().equals(intent.getComponent().getClassName()));
        PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, intent).setup().get();
        ViewPager2 pager = player.findViewById(R.id.player_viewpager);
        pager.setCurrentItem(1, false);
        TaggedLibrary.tick(300);
        for (Fragment fragment : player.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof LyricsFragment) {
                LyricsFragment page = (LyricsFragment) fragment;
                settled(page);
                return page;
            }
        }
        throw new AssertionError("no lyrics page");
    }

    /** Waits until the page has finished loading or looking up lyrics. */
    static void settled(LyricsFragment page) throws InterruptedException {
        FragmentLyricsBinding views = views(page);
        TaggedLibrary.until(() -> views.loadingLyricsView.getVisibility() != View.VISIBLE
                && (views.lrvContainer.getVisibility() == View.VISIBLE || views.noLrcPrompt.getVisibility() == View.VISIBLE));
    }

    /** The stand-in lyrics server serving folder, with the app's lyrics settings pointing at it. */
    static LyricsServer lyricsServer(File folder) throws Exception {
        LyricsServer server = LyricsServer.start(folder);
        RuntimeEnvironment.getApplication();
        AppPrefs.prefs.edit().putString("LYRICS_OVH_URL", server.ovhUrl())
                .putString("LYRICS_TITLE_URL", server.titleUrl()).commit();
        return server;
    }

    /** The content of the sheet that page shows under tag. */
    static View sheet(Fragment page, String tag) {
        DialogFragment sheet = (DialogFragment) page.getChildFragmentManager().findFragmentByTag(tag);
        if (sheet == null) {
            sheet = (DialogFragment) page.requireActivity().getSupportFragmentManager().findFragmentByTag(tag);
        }
        if (sheet == null || sheet.getDialog() == null || !sheet.getDialog().isShowing()) {
            throw new AssertionError("no sheet " + tag);
        }
        return sheet.requireView();
    }

    static FragmentLyricsBinding views(LyricsFragment page) {
        return (FragmentLyricsBinding) page.binding;
    }

    /** The lyrics stored in Room for song. */
    static Lyrics stored(Song song) {
        try (Cursor cursor = MediaDaos.songDao.database.getOpenHelper().getReadableDatabase()
                .query("SELECT lyrics FROM Song WHERE songDbId = ?", new Object[]{song.getSongDbId()})) {
            cursor.moveToFirst();
            return new LyricsConverter().toLyrics(cursor.getString(0));
        }
    }
}
