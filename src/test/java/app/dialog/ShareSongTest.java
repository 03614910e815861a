/*
 * Taps the song sheet's share entry and inspects the intent that Robolectric recorded, unwrapping
 * the chooser to reach the inner send intent. The stream uri is then queried through the app's
 * content resolver. This checks that the provider resolves the uri to the real file, not just that
 * the uri's text looks right.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import androidx.fragment.app.FragmentActivity;

import com.oblator.mp3musicplayer.R;

import java.io.File;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import testsupport.SongMenu;

/** The share icon of the song sheet opens the system chooser with the song's file. */
@RunWith(RobolectricTestRunner.class)
public class ShareSongTest {
    @Test
    public void shareOffersTheSongFile() throws Exception {
        FragmentActivity main = SongMenu.start("Morning");

        SongMenu.tap(SongMenu.openMore(main, "Morning", SongMoreDialog.class), R.id.song_share);

        // The chooser is recorded among the activities started for a result.
        ShadowActivity.IntentForResult chooser = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        Intent share = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        // Masking the flags means other flags on the intent do not affect the check; only the read
        // grant has to be set.
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION,
                share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);
        ArrayList<Uri> streams = share.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(1, streams.size());
        // The authority is the package name plus ".fileprovider", so the uri goes through the
        // app's own provider rather than being a plain file uri.
        assertEquals(main.getPackageName() + ".fileprovider", streams.get(0).getAuthority());
        File file = new File(SongMenu.music(), "Morning.wav");
        // The uri leads to the song's file: the provider names it and gives its size.
        try (Cursor cursor = main.getContentResolver().query(streams.get(0), null, null, null, null)) {
            cursor.moveToFirst();
            assertEquals("Morning.wav", cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            // Comparing the size with the file on disk shows that the provider resolved the uri to
            // this exact file.
            assertEquals(file.length(), cursor.getLong(cursor.getColumnIndex(OpenableColumns.SIZE)));
        }
        // Sharing also dismisses the sheet.
        assertNull(SongMenu.shown(main, SongMoreDialog.class));
    }
}
