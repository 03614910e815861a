/*
 * Checks the ACTION_VIEW path. A WAV file is written into a temporary folder and served through
 * MediaFolder, its MediaStore id is looked up, and MainActivity is started with a content URI for
 * that id. The test waits until CurrentSongHolder's playing list fills, checks that it holds just
 * that file and that PlayerActivity was started, then builds that activity from the recorded
 * intent. It waits again until the player is playing with the file's base name as its title.
 */
package com.oblator.mp3musicplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import app.media3.AppPrefs;

import helpers.CurrentSongHolder;

import java.io.File;
import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.oblator.mp3musicplayer.player.PlayerActivity;

import testsupport.AudioOutput;
import testsupport.MediaFolder;

/** An audio file opened with the app is queued and the player screen opens on it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AudioOutput.class)
public class OpenAudioFileTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void openedFileIsQueuedAndPlayerOpens() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppPrefs.prefs.edit().putBoolean("BASE_KEY11", false).commit();
        File song = MediaFolder.wav(new File(folder.getRoot(), "Morning.wav"), 3);
        MediaFolder.serve(folder.getRoot());
        long id;
        // The first row of the audio query is taken as the song, which matches only while the
        // served folder holds this one file.
        try (Cursor cursor = app.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Media._ID}, null, null, null)) {
            cursor.moveToFirst();
            id = cursor.getLong(0);
        }
        AppStart.run(2, null);

        Uri uri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id);
        Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_VIEW, uri)).setup();
        // Each pass advances the main looper by 250 ms and also sleeps 50 ms of real time, so work
        // that does not run on the looper can progress; at most 40 passes, ten simulated seconds.
        for (int i = 0; i < 40 && CurrentSongHolder.playingList.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            Thread.sleep(50);
        }

        assertEquals(1, CurrentSongHolder.playingList.size());
        assertEquals(song.getAbsolutePath(), CurrentSongHolder.playingList.get(0).getPath());
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), started.getComponent().getClassName());

        // The player screen plays it through the service.
        PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, started).setup().get();
        // Up to 100 passes of 20 ms wait for the service-backed player to start playing.
        for (int i = 0; i < 100 && !player.stateHolder.player.isPlaying(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        assertTrue(player.stateHolder.player.isPlaying());
        assertEquals("Morning", player.stateHolder.player.getMediaMetadata().title.toString());
    }
}
