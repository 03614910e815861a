/*
 * Covers the video sheet's three actions in one run and provides two helpers that other tests
 * reuse. shown polls a FragmentManager until a fragment of the requested type has a view, and
 * openSheet taps a row and waits for the sheet. Each action is checked by its effect: the info
 * dialog's fields, the chooser intent recorded on the activity, and the player intent recorded on
 * the application.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.ui.binding.DialogVideoInfoLayoutBinding;
import app.ui.binding.DialogVideoMoreLayoutBinding;

import com.oblator.mp3musicplayer.video.VideoActivity;
import com.oblator.mp3musicplayer.video.VideoHomeTest;
import com.oblator.mp3musicplayer.videoplayer.PlayVideoTest;
import com.oblator.mp3musicplayer.videoplayer.VideoPlayerActivity;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The video "more" sheet: info, share, mute play. */
@RunWith(RobolectricTestRunner.class)
public class VideoMoreSheetTest {
    /**
     * Runs up to 50 rounds. Each round advances the main looper by 100 ms of virtual time and then
     * scans the fragments; a match also needs a view, because a dialog fragment that is added but
     * not yet created has none. The 20 ms real sleep gives background threads time to work. In the
     * worst case that is about 5 s of virtual time and 1 s of real time before the AssertionError.
     */
    public static <T> T shown(FragmentManager fragments, Class<T> type) throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            for (Fragment fragment : fragments.getFragments()) {
                if (type.isInstance(fragment) && fragment.getView() != null) {
                    return type.cast(fragment);
                }
            }
            Thread.sleep(20);
        }
        throw new AssertionError("not shown: " + type.getSimpleName());
    }

    /** Opens the more sheet of the video home's row with the given title. */
    public static VideoMoreDialog openSheet(VideoActivity home, String title) throws InterruptedException {
        // The sheet is then looked up in the activity's own fragment manager.
        PlayVideoTest.tapRow(home, title, true);
        return shown(home.getSupportFragmentManager(), VideoMoreDialog.class);
    }

    @Test
    public void sheetShowsInfoSharesAndPlaysMuted() throws Exception {
        // Obtains the application before Environment's external storage directory is read.
        RuntimeEnvironment.getApplication();
        File device = new File(Environment.getExternalStorageDirectory(), "device");
        VideoActivity home = VideoHomeTest.openVideoHome(device, "Clip", "Party");
        File clip = new File(device, "Movies/Clip.mp4");

        VideoMoreDialog sheet = openSheet(home, "Clip");
        DialogVideoMoreLayoutBinding binding = (DialogVideoMoreLayoutBinding) sheet.getBinding();
        assertEquals("Clip.mp4", binding.tvVideoName.getText().toString());
        // The size text starts with the clip's frame size, 320x240.
        assertTrue(binding.tvVideoSize.getText().toString().startsWith("320x240"));

        // Info: title, duration, size and where the file is.
        binding.videoInfo.performClick();
        VideoInfoDialog info = shown(sheet.getParentFragmentManager(), VideoInfoDialog.class);
        DialogVideoInfoLayoutBinding infoBinding = (DialogVideoInfoLayoutBinding) info.getBinding();
        assertEquals("Clip.mp4", infoBinding.tvTitleContent.getText().toString());
        assertEquals(clip.getAbsolutePath(), infoBinding.tvLocationContent.getText().toString());
        // Only checks that "10" appears, which leaves the duration's format open.
        assertTrue(infoBinding.tvDurationContent.getText().toString().contains("10"));
        infoBinding.btnOk.performClick();

        // Share: the file goes to the system's chooser.
        binding.videoShare.performClick();
        // The chooser is read from home's shadow as a for-result start, while the player launch
        // further down is read from the application's shadow.
        Intent chooser = shadowOf(home).getNextStartedActivityForResult().intent;
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        ArrayList<Uri> streams = share.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(1, streams.size());
        // The single stream's path ends in Movies/Clip.mp4, the same file the sheet was opened
        // for.
        assertTrue(streams.get(0).getPath().endsWith("Movies/Clip.mp4"));

        // Mute play: the player starts with the sound off.
        sheet = openSheet(home, "Clip");
        ((DialogVideoMoreLayoutBinding) sheet.getBinding()).actionMutePlay.performClick();
        // The player launch is looked up on the application's shadow rather than on home's.
        Intent play = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), play.getComponent().getClassName());
        assertTrue(play.getBooleanExtra("ISMUTEPLAY", false));
        // VIDEOID is only checked to be present; its value is not compared.
        assertNotNull(play.getExtras().get("VIDEOID"));
    }
}
