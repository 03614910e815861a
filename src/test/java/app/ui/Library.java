package app.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.media.MusicSyncTest;
import app.media3.AppPrefs;

import com.oblator.mp3musicplayer.AppStart;
import com.oblator.mp3musicplayer.bean.Song;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import testsupport.MediaFolder;

/**
 * A device with songs in two folders (Road: Alpha, Bravo; Sea: Charlie; untagged, so each
 * folder is also an album), served as its MediaStore; the app started on it up to the main screen.
 */
final class Library {
    private Library() {
    }

    /** Starts the app (past the guide) on a device whose music is dir's songs; the main screen. */
    static Activity start(File dir, boolean withSongs) throws Exception {
        // Each test starts from the app's defaults (the preferences outlive a test in its JVM), the
        // rating prompt answered so that a sheet is the only dialog.
        AppPrefs.prefs.edit().clear().putBoolean("BASE_KEY13", true).commit();
        helpers.CurrentSongHolder.reset();
        helpers.CurrentSongHolder.queue.clear();
        if (withSongs) {
            MediaFolder.wav(new File(dir, "Music/Road/Alpha.wav"), 33);
            MediaFolder.wav(new File(dir, "Music/Road/Bravo.wav"), 31);
            MediaFolder.wav(new File(dir, "Music/Sea/Charlie.wav"), 32);
        } else {
            new File(dir, "Music").mkdirs();
        }
        Activity main = AppStart.startWithMedia(dir);
        if (withSongs) {
            MusicSyncTest.waitForSongs(1, 3);
        }
        idle();
        return main;
    }

    /** Lets the main looper and the background work run a while. */
    static void idle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            Thread.sleep(50);
        }
    }

    /** Measures and lays out view at a phone's size, as a frame on screen would. */
    static void lay(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** The activity the last tap started (built as Android would), or null when none was. */
    static Activity next() throws Exception {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        lay(activity.getWindow().getDecorView());
        return activity;
    }

    /** The class name of the activity the last tap started, or null. */
    static String nextName() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** The Library tab's page at index (0 songs, 1 folders, 2 albums, 3 artists, 4 genres), shown. */
    static SongListFragment page(Activity main, int index) throws Exception {
        PagerFragment pager = null;
        for (Fragment fragment : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PagerFragment) {
                pager = (PagerFragment) fragment;
            }
        }
        pager.getBinding().viewPager.setCurrentItem(index, false);
        idle();
        SongListFragment page = (SongListFragment) pager.fragments.get(index);
        lay(page.requireView());
        return page;
    }

    /** The dialog fragment showing in activity (or in one of its fragments), or null. */
    static DialogFragment dialog(Activity activity) {
        return dialog(((FragmentActivity) activity).getSupportFragmentManager());
    }

    private static DialogFragment dialog(FragmentManager manager) {
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null
                    && ((DialogFragment) fragment).getDialog().isShowing()) {
                return (DialogFragment) fragment;
            }
            if (fragment.isAdded()) {
                DialogFragment child = dialog(fragment.getChildFragmentManager());
                if (child != null) {
                    return child;
                }
            }
        }
        return null;
    }

    /** The titles of songs, in order. */
    static List<String> titles(List<?> songs) {
        List<String> titles = new ArrayList<>();
        for (Object song : songs) {
            titles.add(((Song) song).getDisplayName());
        }
        return titles;
    }
}
