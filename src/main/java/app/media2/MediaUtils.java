/*
 * Helpers for building SQL placeholder lists, creating interface proxies, and deleting videos.
 * deleteVideos turns the given videos into an id selection and queries MediaStore for each
 * matching row's id and file path. It deletes each file from disk and then its MediaStore row,
 * counting the rows where both steps succeed. When every video was removed, it launches a reload
 * coroutine on the payload's lifecycle scope. Otherwise it calls back into the fragment or
 * activity carried by the SelectionAction.
 */
package app.media2;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import app.ui.actions.DeleteSongFragment;
import app.ui.actions.MediaDeleteActivity;
import app.ui.actions.ReloadActivityCoroutine;
import app.ui.actions.ReloadFragmentCoroutine;
import app.ui.actions.SelectionAction;
import app.util.CoreUtils;

import com.oblator.mp3musicplayer.AppContext;
import com.oblator.mp3musicplayer.bean.Video;

import helpers.CoroutineHelpers;
import helpers.LifecycleScopes;

import java.io.File;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.List;

public abstract class MediaUtils {

    /**
     * Writes size question marks separated by commas, for example size 3 gives "?,?,?". A size of
     * zero or less appends nothing.
     */
    public static final void appendPlaceholders(int size, StringBuilder builder) {
        int i2 = 0;
        while (i2 < size) {
            builder.append("?");
            // The comma is skipped after the last placeholder so the list has no trailing
            // separator.
            if (i2 < size - 1) {
                builder.append(",");
            }
            i2++;
        }
    }

    /**
     * Builds a dynamic proxy for the single interface newClass, loaded by this class's loader. It
     * returns null instead of a proxy when handler is null.
     */
    public static Object newProxy(Class newClass, InvocationHandler handler) {
        if (handler != null) {
            return newClass.cast(Proxy.newProxyInstance(MediaUtils.class.getClassLoader(), new Class[]{newClass}, handler));
        }
        return null;
    }

    /**
     * The list elements must be Video, and action.kind selects the payload type: 0 means
     * DeleteSongFragment and any other value means MediaDeleteActivity.
     */
    public static void deleteVideos(List videos, final SelectionAction action) {
        CoreUtils.checkParameterIsNotNull(videos, "videos");
        String[] projection = {"_id", "_data"};

        // The ids are written directly into the selection, for example ids 4 and 9 give "_id IN
        // (4,9)", so the query takes no selection arguments.
        StringBuilder selection = new StringBuilder("_id IN" + " (");

        int size = videos.size();
        for (int i = 0; i < size; i++) {
            selection.append(((Video) videos.get(i)).getVideoId());
            if (i < videos.size() - 1) {
                selection.append(",");
            }
        }
        selection.append(")");

        // Counts the videos whose file and MediaStore row were both deleted; it is compared with
        // the list size afterwards.
        int filecount = 0;

        try {
            ContentResolver contentResolver = AppContext.context.getContentResolver();
            Cursor videoCursor = contentResolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    projection, selection.toString(), null, null);
            if (videoCursor != null) {
                try {
                boolean deleted;
                // The projection order fixes the columns: index 0 is _id and index 1 is _data, the
                // file path.
                videoCursor.moveToFirst();
                while (!videoCursor.isAfterLast()) {
                    // Get Video data
                    int videoId = videoCursor.getInt(0);
                    String videoData = videoCursor.getString(1);
                    CoreUtils.checkNotNullWithSuffix(videoData, "cursor.getString(1)");
                    // The row URI is built from the id so the MediaStore entry can be deleted
                    // after the file.
                    Uri uri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, videoId);
                    CoreUtils.checkNotNullWithSuffix(uri, "withAppendedId(\n        \u2026        videoId\n        )");

                    // safe try to delete video
                    try {
                        // The MediaStore row is deleted only if the file delete succeeds, so an
                        // undeletable file keeps its entry and is not counted.
                        deleted = new File(videoData).delete();
                        if (deleted) {
                            int rowsDeleted = contentResolver.delete(uri, null, null);
                            if (rowsDeleted > 0) {
                                // success: file was deleted
                                filecount += 1;
                            } else {
                                Log.e("MusicUtils", "Failed to delete file " + videoData);
                            }
                        }

                        // The cursor advances whether or not the delete succeeded, so each row is
                        // visited once.
                        videoCursor.moveToNext();
                    } catch (SecurityException e) {
                        // A SecurityException on one row skips only that row, and the loop goes on
                        // with the rest.
                        videoCursor.moveToNext();
                    } catch (NullPointerException e) {
                        Log.e("MusicUtils", "Failed to find file " + videoData);
                    }
                }
                } finally {
                    // Closing in finally releases the cursor even when the loop throws.
                    videoCursor.close();
                }
            }

            int videoCount = videos.size();

            try {
                // Success is judged by count only. For example, 3 videos need 3 counted deletions
                // before the reload runs; 2 of 3 takes the fallback branch.
                if (filecount == videoCount) {
                    List items = action.items;
                    Object payload = action.payload;
                    switch (action.kind) {
                        case 0:
                            CoroutineHelpers.launch(
                                    LifecycleScopes.lifecycleScope((DeleteSongFragment) payload),
                                    null, new ReloadFragmentCoroutine(items, (DeleteSongFragment) payload), 3);
                            return;
                        default:
                            CoroutineHelpers.launch(
                                    LifecycleScopes.lifecycleScope((MediaDeleteActivity) payload),
                                    null, new ReloadActivityCoroutine(items, (MediaDeleteActivity) payload), 3);
                    }
                } else {
                    // On partial failure, a fragment payload has performDelete called, and an
                    // activity payload leaves edit mode.
                    Object payload = action.payload;
                    switch (action.kind) {
                        case 0:
                            ((DeleteSongFragment) payload).performDelete();
                            return;
                        default:
                            ((MediaDeleteActivity) payload).setEditMode(false);
                    }
                }
            } catch (SecurityException e) {
                // Ignore exception
                return;
            }
        } catch (SecurityException e) {
            // Ignore exception
            return;
        }
    }
}
