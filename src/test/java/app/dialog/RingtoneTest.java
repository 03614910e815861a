package app.dialog;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Process;
import android.provider.MediaStore;
import android.provider.Settings;

import androidx.fragment.app.FragmentActivity;

import com.oblator.mp3musicplayer.R;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import testsupport.SongMenu;

/**
 * "Set as ringtone" first leads to the system's "modify system settings" screen; once
 * allowed, the song is copied into the device's ringtones and made the default ringtone. A song
 * that can't be copied is not reported as set.
 */
@RunWith(RobolectricTestRunner.class)
public class RingtoneTest {
    @Test
    public void songBecomesTheRingtoneOnceSettingsMayBeWritten() throws Exception {
        FragmentActivity main = SongMenu.start("Morning", "Noon");
        // A song whose file can't be copied any more is not reported as the ringtone.
        RingtoneConfirmDialog setNoon = askToSet(main, "Noon");
        assertTrue(new File(SongMenu.music(), "Noon.wav").delete());
        SongMenu.tap(setNoon, R.id.btn_confirm);
        assertNull(RingtoneManager.getActualDefaultRingtoneUri(main, RingtoneManager.TYPE_RINGTONE));
        assertNull(ShadowToast.getTextOfLatestToast());

        SongMenu.tap(askToSet(main, "Morning"), R.id.btn_confirm);

        Uri ringtone = RingtoneManager.getActualDefaultRingtoneUri(main, RingtoneManager.TYPE_RINGTONE);
        String path;
        try (Cursor cursor = main.getContentResolver().query(ringtone,
                new String[]{MediaStore.MediaColumns.DATA, MediaStore.Audio.AudioColumns.IS_RINGTONE}, null, null, null)) {
            cursor.moveToFirst();
            path = cursor.getString(0);
            assertEquals(1, cursor.getInt(1));
        }
        File song = new File(SongMenu.music(), "Morning.wav");
        assertEquals(new File(song.getParentFile().getParentFile(), "Ringtones/ringtone_Morning.wav").getPath(), path);
        assertArrayEquals(Files.readAllBytes(song.toPath()), Files.readAllBytes(new File(path).toPath()));
        assertEquals(main.getString(R.string.ringtone_set_successfully), ShadowToast.getTextOfLatestToast());
        assertNull(SongMenu.shown(main, SongMoreDialog.class));
    }

    /** Opens "Set as ringtone", allows writing settings on the system screen and returns the "Set" prompt. */
    private static RingtoneConfirmDialog askToSet(FragmentActivity main, String title) throws Exception {
        AppOpsManager appOps = (AppOpsManager) main.getSystemService(Context.APP_OPS_SERVICE);
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), main.getPackageName(),
                AppOpsManager.MODE_ERRORED);
        SongMoreDialog sheet = SongMenu.openMore(main, title, SongMoreDialog.class);

        SongMenu.tap(sheet, R.id.set_as_ringtone);
        RingtoneConfirmDialog allow = SongMenu.shown(main, RingtoneConfirmDialog.class);
        SongMenu.tap(allow, R.id.btn_confirm);

        ShadowActivity.IntentForResult settings = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, settings.intent.getAction());
        assertEquals("package:" + main.getPackageName(), settings.intent.getDataString());
        // The user allows it on the system screen and comes back.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), main.getPackageName(),
                AppOpsManager.MODE_ALLOWED);
        shadowOf(main).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        SongMenu.settle();
        RingtoneConfirmDialog set = SongMenu.shown(main, RingtoneConfirmDialog.class);
        assertEquals(main.getString(R.string.set), ((android.widget.TextView) set.requireView()
                .findViewById(R.id.btn_confirm)).getText().toString());
        return set;
    }
}
