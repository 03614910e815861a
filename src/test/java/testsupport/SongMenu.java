package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.media.data.MediaDaos;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.oblator.mp3musicplayer.AppStart;
import com.oblator.mp3musicplayer.R;
import com.oblator.mp3musicplayer.bean.Song;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;


/**
 * The app started with songs in the device's Music folder, the Library tab's song list, and its
 * rows' "more" sheets, as a user reaches them.
 */
public final class SongMenu {
    private SongMenu() {
    }

    /** The device's Music folder (under external storage, as on a phone). */
    public static File music() {
        return new File(Environment.getExternalStorageDirectory(), "Music");
    }

    /**
     * Writes one 40-second WAV file per title into the Music folder, starts the app to its main
     * screen, and waits until the songs are in the library.
     */
    public static FragmentActivity start(String... titles) throws Exception {
        for (String title : titles) {
            MediaFolder.wav(new File(music(), title + ".wav"), 40);
        }
        return (FragmentActivity) AppStart.startWithMedia(Environment.getExternalStorageDirectory());
    }

    /** The library's song with that title, as stored. */
    public static Song song(String title) {
        for (Song song : MediaDaos.getPlaylistWithSong(1).getSongs()) {
            if (song.getDisplayName().equals(title)) {
                return song;
            }
        }
        return null;
    }

    /** Runs the main looper and gives the screen's background work time, until done or 10 s. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    /** Opens the Library tab and returns its song list once it shows the song (any song: null). */
    public static RecyclerView songList(Activity main, String title) throws InterruptedException {
        BottomNavigationView navigation = main.findViewById(R.id.bottom_navigation);
        navigation.setSelectedItemId(R.id.library);
        RecyclerView[] list = new RecyclerView[1];
        waitFor(() -> (list[0] = shownList(main, title)) != null);
        return list[0];
    }

    private static RecyclerView shownList(Activity main, String title) {
        for (View view : views(main.getWindow().getDecorView())) {
            if (view.getId() == R.id.rv_media && view.isShown()) {
                RecyclerView list = (RecyclerView) view;
                if (title == null) {
                    return list.getChildCount() > 0 ? list : null;
                }
                // Scrolls through the list until the row is laid out.
                for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
                    if (row(list, title) != null) {
                        return list;
                    }
                    list.scrollToPosition(i);
                    list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
                    list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
                }
                if (row(list, title) != null) {
                    return list;
                }
            }
        }
        return null;
    }

    /** The list's row showing the title. */
    public static View row(RecyclerView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView name = row.findViewById(R.id.tv_title);
            if (name != null && title.contentEquals(name.getText())) {
                return row;
            }
        }
        return null;
    }

    /** Taps the more icon of the song's row in the Library tab and returns the sheet shown. */
    public static <T extends Fragment> T openMore(FragmentActivity main, String title, Class<T> type)
            throws InterruptedException {
        row(songList(main, title), title).findViewById(R.id.iv_more).performClick();
        settle();
        return shown(main, type);
    }

    /** The fragment of that type shown anywhere on the screen, or null. */
    public static <T extends Fragment> T shown(FragmentActivity activity, Class<T> type) {
        return find(activity.getSupportFragmentManager(), type);
    }

    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment) && fragment.isAdded()) {
                return type.cast(fragment);
            }
            T child = fragment.isAdded() ? find(fragment.getChildFragmentManager(), type) : null;
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /** Taps the view with that id in a sheet or dialog fragment. */
    public static void tap(Fragment sheet, int id) throws InterruptedException {
        View view = sheet.requireView().findViewById(id);
        if (view == null) {
            view = ((androidx.fragment.app.DialogFragment) sheet).requireDialog().findViewById(id);
        }
        view.performClick();
        settle();
    }

    public static List<View> views(View view) {
        List<View> out = new ArrayList<>();
        out.add(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                out.addAll(views(group.getChildAt(i)));
            }
        }
        return out;
    }
}
