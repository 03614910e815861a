/*
 * Handles two callbacks for SelectImageActivity. As the crop result callback, it decodes the
 * cropped image and saves it as a JPEG named from the selected song, artist or album plus the
 * current time. It then returns the file's path under the COVERPATH extra with result code 102 and
 * finishes the activity; a failed save shows a toast and finishes instead. As the tab
 * configuration strategy, it titles each tab from the activity's tabTitleIds.
 */
package app.gallery;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import app.media3.ArtworkLoader;
import androidx.activity.result.ActivityResultCallback;
import com.canhub.cropper.CropImageView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import app.util.CoreUtils;

import kotlin.io.CloseableKt;
import com.oblator.mp3musicplayer.AppContext;
import com.oblator.mp3musicplayer.bean.Album;
import com.oblator.mp3musicplayer.bean.Artist;
import com.oblator.mp3musicplayer.bean.Song;
import com.oblator.mp3musicplayer.selectimage.SelectImageActivity;

import java.io.File;
import java.io.InputStream;

public final class SelectImageCallbacks implements ActivityResultCallback<CropImageView.CropResult>, TabLayoutMediator.TabConfigurationStrategy {

    public final SelectImageActivity activity;

    public SelectImageCallbacks(SelectImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(CropImageView.CropResult activityResult) {
        CropImageView.CropResult result = activityResult;
        CoreUtils.checkParameterIsNotNull(result, "result");
        // A crop error or a missing content URI ends the method with no result set and the
        // activity left open.
        if (result.getError() == null) {
            Uri uri = result.getUriContent();
            if (uri != null) {
                String fileName;
                // coverType picks the name source: 2002 takes the selected artist's name, 2003 the
                // album's name and 2001 the song id. For example, artist "Foo" at millisecond
                // 12345 gives "Foo_12345". A missing selection concatenates as "null", and any
                // other coverType gives an empty name, so the file is just ".jpg".
                switch (this.activity.coverType) {
                    case 2002:
                        Artist selectArtist = this.activity.selectedArtist;
                        String artistName = selectArtist != null ? selectArtist.getArtistName() : null;
                        fileName = artistName + "_" + System.currentTimeMillis();
                        break;
                    case 2003:
                        Album selectAlbum = this.activity.selectedAlbum;
                        String albumName = selectAlbum != null ? selectAlbum.getAlbumName() : null;
                        fileName = albumName + "_" + System.currentTimeMillis();
                        break;
                    case 2001:
                        Song selectSong = this.activity.selectedSong;
                        Long songId = selectSong != null ? Long.valueOf(selectSong.getSongId()) : null;
                        fileName = songId + "_" + System.currentTimeMillis();
                        break;
                    default:
                        fileName = "";
                        break;
                }
                String filePath = fileName + ".jpg";
                CoreUtils.checkParameterIsNotNull(filePath, "fileName");
                boolean success = false;
                try {
                    // openInputStream may throw FileNotFoundException. That and any other
                    // Exception from decoding or saving is printed below and leaves success false.
                    InputStream inputStream = this.activity.getContentResolver().openInputStream(uri);
                    if (inputStream != null) {
                        boolean saved;
                        try {
                            Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                            // An undecodable image yields a null bitmap, so saved is false and
                            // saveBitmap is not called.
                            saved = bitmap != null && ArtworkLoader.saveBitmap(this.activity, bitmap, filePath);
                        } catch (Throwable th) {
                            // closeFinally closes the stream on both the normal and the throwing
                            // path, attaching any close failure to the original throwable.
                            CloseableKt.closeFinally(inputStream, th);
                            throw th;
                        }
                        CloseableKt.closeFinally(inputStream, null);
                        success = saved;
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                if (success) {
                    // The path handed back is rebuilt here, not taken from saveBitmap. It is the
                    // app's external Pictures directory, a separator, fileName and ".jpg", for
                    // example .../Pictures/Foo_12345.jpg, so it has to match where saveBitmap
                    // wrote the file.
                    String fixedSongId = fileName;
                    CoreUtils.checkParameterIsNotNull(fixedSongId, "songId");
                    Context context = AppContext.instance;
                    CoreUtils.checkNotNull(context);
                    // getExternalFilesDir returns null when shared storage is unavailable, which
                    // leaves filePath null for the check below.
                    File fileDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                    if (fileDir != null) {
                        filePath = fileDir.getAbsolutePath();
                    } else {
                        filePath = null;
                    }
                    CoreUtils.checkNotNull(filePath);
                    filePath = filePath + File.separator + fixedSongId + ".jpg";
                    Intent data = new Intent();
                    data.putExtra("COVERPATH", filePath);
                    this.activity.setResult(102, data);
                } else {
                    // Duration 1 is Toast.LENGTH_LONG.
                    Toast.makeText(this.activity, "Crop something wrong", 1).show();
                }
                // Reached after both success and failure, so the activity closes whenever a crop
                // URI arrived.
                this.activity.finish();
            }
        }
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        // tabTitleIds is indexed by position, so it needs a string resource id for every tab the
        // mediator creates.
        int tabTitleText = this.activity.tabTitleIds[position];
        TabLayout parent = tab.parent;
        if (parent != null) {
            CharSequence text = parent.getResources().getText(tabTitleText);
            // A content description already on the tab is kept; otherwise a non-empty title is
            // used as the description.
            if (TextUtils.isEmpty(tab.getContentDescription()) && !TextUtils.isEmpty(text)) {
                tab.view.setContentDescription(text);
            }

            // setText also refreshes the tab's view.
            tab.setText(text);

            return;
        } else {
            // A tab with no parent TabLayout cannot resolve its title resource, so it is rejected.
            throw new IllegalArgumentException("Tab not attached to a TabLayout");
        }
    }
}
