/*
 * Robolectric test with native graphics that follows the change-cover flow across three activities
 * by hand. The song sheet starts the picker for a result, the picker starts the cropper, and each
 * result is fed back with `receiveResult`, since Robolectric does not deliver activity results
 * itself. It first writes a JPEG to external storage so the picker's gallery has an entry. It then
 * checks the picker's result code, the saved file's folder and size, and the song's stored
 * thumbnail.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.canhub.cropper.CropImageActivity;
import com.canhub.cropper.CropImageView;
import com.google.android.material.tabs.TabLayout;
import com.oblator.mp3musicplayer.R;
import com.oblator.mp3musicplayer.selectimage.SelectImageActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import testsupport.DeviceGpu;
import testsupport.SongMenu;

/**
 * "Change cover" opens the picture picker; a device picture, square-cropped by the cropper,
 * becomes the song's cover (a 640x640 JPEG in the app's Pictures folder).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// The cropper asks the device's GPU for the largest picture it may load.
@Config(shadows = DeviceGpu.class)
public class ChangeCoverTest {
    @Test
    public void pickedPictureBecomesTheSongCover() throws Exception {
        File picture = new File(Environment.getExternalStorageDirectory(), "Pictures/Beach.jpg");
        // `mkdirs` creates the folder so the `FileOutputStream` below can create the file.
        picture.getParentFile().mkdirs();
        // The 800x600 picture is not square, so a 640x640 result shows that cropping and scaling
        // took place.
        Bitmap beach = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888);
        beach.eraseColor(Color.rgb(250, 200, 40));
        try (FileOutputStream out = new FileOutputStream(picture)) {
            beach.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        FragmentActivity main = SongMenu.start("Morning");
        SongMoreDialog sheet = SongMenu.openMore(main, "Morning", SongMoreDialog.class);

        SongMenu.tap(sheet, R.id.change_cover);
        // The intent that started the picker is reused to build it and later to return its result
        // to `main`.
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        SelectImageActivity picker = Robolectric.buildActivity(SelectImageActivity.class, pick.intent).setup().get();
        // The "Image" tab lists the device's pictures.
        ((TabLayout) picker.findViewById(R.id.select_image_tab_layout)).getTabAt(1).select();
        RecyclerView[] grid = new RecyclerView[1];
        // The grid is assigned inside the condition, so the one found by the last poll is the one
        // clicked.
        SongMenu.waitFor(() -> (grid[0] = picker.findViewById(R.id.rec_image_gallery)) != null
                && grid[0].getChildCount() > 0);
        grid[0].getChildAt(0).performClick();

        ShadowActivity.IntentForResult crop = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(CropImageActivity.class.getName(), crop.intent.getComponent().getClassName());
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
        CropImageView cropView = cropper.findViewById(com.canhub.cropper.R.id.cropImageView);
        // The crop item is clicked only once the crop view has a whole-image rectangle, that is,
        // after the picture has loaded.
        SongMenu.waitFor(() -> cropView.getWholeImageRect() != null);
        shadowOf(cropper).clickMenuItem(com.canhub.cropper.R.id.crop_image_menu_crop);
        SongMenu.waitFor(cropper::isFinishing);
        // The cropper's code and intent go back to the picker together with the crop request
        // intent, which acts as the request key.
        shadowOf(picker).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        SongMenu.waitFor(picker::isFinishing);

        // `main` later receives the same 102 code.
        assertEquals(102, shadowOf(picker).getResultCode());
        String cover = shadowOf(picker).getResultIntent().getStringExtra("COVERPATH");
        assertEquals(main.getExternalFilesDir(Environment.DIRECTORY_PICTURES), new File(cover).getParentFile());
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        // With `inJustDecodeBounds`, the decode fills only `outWidth` and `outHeight` and builds
        // no bitmap.
        BitmapFactory.decodeFile(cover, size);
        assertEquals(640, size.outWidth);
        assertEquals(640, size.outHeight);
        shadowOf(main).receiveResult(pick.intent, 102, shadowOf(picker).getResultIntent());
        // The thumbnail is updated only after `main` receives the result, so the test polls for
        // it.
        SongMenu.waitFor(() -> cover.equals(SongMenu.song("Morning").getThumbnail()));

        assertEquals(cover, SongMenu.song("Morning").getThumbnail());
        // Setting a cover also leaves the song sheet closed.
        assertNull(SongMenu.shown(main, SongMoreDialog.class));
    }
}
