package com.oblator.mp3musicplayer.playlist;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.media.data.MediaDaos;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.oblator.mp3musicplayer.R;
import com.oblator.mp3musicplayer.bean.Playlist;
import com.oblator.mp3musicplayer.bean.Song;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import testsupport.SongMenu;
import testsupport.TaggedLibrary;

/** The Playlists tab of a started app with two songs, and the sheets it opens. */
final class PlaylistsTab {
    private PlaylistsTab() {
    }

    /** Starts the app with the songs "Blue Moon" and "Green" and opens the Playlists tab. */
    static Activity open(File device) throws Exception {
        Activity main = TaggedLibrary.start(device,
                new String[]{"Blue Moon", "Ella", "Night"},
                new String[]{"Green", "Bluesman", "Other"});
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.playlist);
        TaggedLibrary.until(() -> row(main, "My favourite") != null);
        return main;
    }

    /** Creates a playlist from the tab's add button, as a user does. */
    static void create(FragmentActivity main, String name) throws InterruptedException {
        main.findViewById(R.id.iv_add_playlist).performClick();
        TaggedLibrary.tick(300);
        View sheet = sheet(main, "create playlist");
        ((android.widget.EditText) sheet.findViewById(R.id.et_add_playlist)).setText(name);
        sheet.findViewById(R.id.btn_create).performClick();
        TaggedLibrary.until(() -> row(main, name) != null);
    }

    /** The shown row of the playlist list on screen naming the playlist, or null. */
    static View row(Activity screen, String name) {
        return row(screen.getWindow().getDecorView(), name);
    }

    /** The shown row of the playlist list under root naming the playlist, or null. */
    static View row(View root, String name) {
        RecyclerView list = null;
        for (View view : SongMenu.views(root)) {
            if (view.getId() == R.id.rv_my_playlists && view.isShown()) {
                list = (RecyclerView) view;
            }
        }
        if (list == null) {
            return null;
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 3000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (TaggedLibrary.texts(row.findViewById(R.id.cl_content)).contains(name)) {
                return row;
            }
        }
        return null;
    }

    /** The names of the rows shown, with their counts. */
    static List<String> rows(Activity screen) {
        return TaggedLibrary.texts(screen.findViewById(R.id.rv_my_playlists));
    }

    /** The content of the sheet shown under tag anywhere on the screen, or null. */
    static View sheet(FragmentActivity screen, String tag) {
        for (Fragment fragment : all(screen.getSupportFragmentManager().getFragments())) {
            if (tag.equals(fragment.getTag()) && fragment instanceof DialogFragment
                    && ((DialogFragment) fragment).getDialog() != null && ((DialogFragment) fragment).getDialog().isShowing()) {
                return fragment.requireView();
            }
        }
        return null;
    }

    /** The playlist's songs as stored in Room. */
    static List<String> songs(String name) {
        List<String> titles = new ArrayList<>();
        Playlist playlist = MediaDaos.findPlaylistByName(name);
        for (Song song : MediaDaos.getPlaylistWithSong(playlist.getPlaylistId()).getSongs()) {
            titles.add(song.getDisplayName());
        }
        return titles;
    }

    private static List<Fragment> all(List<Fragment> fragments) {
        List<Fragment> found = new ArrayList<>();
        for (Fragment fragment : fragments) {
            found.add(fragment);
            if (fragment.isAdded()) {
                found.addAll(all(fragment.getChildFragmentManager().getFragments()));
            }
        }
        return found;
    }
}
