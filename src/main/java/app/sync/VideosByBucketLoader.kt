/*
 * Loads only the videos whose bucket id is in bucketIds, newest modification first. It builds each
 * Video through VideoLibraryProvider.buildVideo, drops null results and emits the rest once as a
 * HashSet after the cursor is closed.
 */
package app.sync

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Log
import app.playback.VideoLibraryProvider
import com.oblator.mp3musicplayer.bean.Video
import kotlinx.coroutines.flow.FlowCollector

class VideosByBucketLoader(
    val bucketIds: List<String>,
    val context: Context,
    val provider: VideoLibraryProvider
) {
    suspend operator fun invoke(collector: FlowCollector<HashSet<Video>>) {
        val temp = HashSet<Video>()
        val uri: Uri
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            uri = MediaStore.Video.Media.getContentUri("external")
        } else {
            uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        }

        // Writes one placeholder per id, so ids ["3", "9"] give "bucket_id IN (?, ?)"; the ids
        // themselves are bound through queryArgs in the same order.
        val str = bucketIds.joinToString(
            prefix = "bucket_id IN (",
            separator = ", ",
            postfix = ")",
            transform = UnknownStringMapper
        )
        val queryArgs = bucketIds.toTypedArray()

        var cursor: Cursor? = context.contentResolver.query(
            uri, null,
            str, queryArgs,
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

        Log.e("TAG", " videos" + temp.size)
        collector.emit(temp)
    }
}
