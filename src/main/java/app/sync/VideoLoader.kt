/*
 * Reads every row of the external video collection, newest modification first, and turns each row
 * into a Video through VideoLibraryProvider.buildVideo. Rows for which buildVideo returns null are
 * skipped, and the rest are emitted once as a set after the cursor is closed.
 */
package app.sync

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import app.playback.VideoLibraryProvider
import com.oblator.mp3musicplayer.bean.Video
import kotlinx.coroutines.flow.FlowCollector

class VideoLoader(
    val context: Context,
    val provider: VideoLibraryProvider
) {

    suspend operator fun invoke(collector: FlowCollector<HashSet<Video>>) {
        // HashSet does not keep insertion order, so the DATE_MODIFIED DESC sort is not kept in the
        // emitted set.
        val temp = HashSet<Video>()
        val uri: Uri
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            uri = MediaStore.Video.Media.getContentUri("external")
        } else {
            uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        }
        var cursor: Cursor? = context.contentResolver.query(
            uri, null,
            null, null,
            MediaStore.Video.Media.DATE_MODIFIED + " DESC"
        )

        if (cursor != null && cursor.moveToFirst()) {
            do {
                val video = VideoLibraryProvider.buildVideo(provider, cursor)
                if (video != null) {
                    temp.add(video)
                }
            } while (cursor.moveToNext())
        }
        cursor?.close()
        collector.emit(temp)
    }
}
