/*
 * Queries every external MediaStore video, ordered by title, and reduces the rows to one
 * BucketBean per bucket id, which it then emits into a LiveData scope. The first row of each
 * bucket creates the bean, runs a second query to count that bucket's videos, and stores its path
 * and modified date. Later rows of the same bucket only move the stored date forward. A map keyed
 * by bucket id and the output list hold the same BucketBean objects, so a change made through the
 * map also shows in the list. The cursor is closed before the single emit.
 */
package app.sync

import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.lifecycle.LiveDataScope
import app.playback.VideoLibraryProvider
import com.oblator.mp3musicplayer.bean.BucketBean
import strings.pathToFile
import java.util.Date
import java.util.concurrent.TimeUnit

class BucketLoader(
    val context: Context,
    val provider: VideoLibraryProvider
) {
    suspend operator fun invoke(value: LiveDataScope<List<BucketBean>>) {
        val mutableListOfBucket = mutableListOf<BucketBean>()

        // The fourth column is RELATIVE_PATH on Q and later and DATA again before that; column
        // indices are looked up by position in this array, so reordering it shifts every index
        // below.
        val projection = arrayOf(
            MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Video.Media.BUCKET_ID,
            MediaStore.Video.Media.DATA,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) MediaStore.Video.Media.RELATIVE_PATH else MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.DATE_MODIFIED,
            MediaStore.Video.Media._ID
        )
        val uri: Uri
        uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            MediaStore.Video.Media.getContentUri("external")
        } else {
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        }
        // With no selection every video row is returned; a null cursor or an empty result skips
        // the loop and emits an empty list.
        val cursor: Cursor? = context.contentResolver.query(
            uri,
            projection,
            null, null,
            MediaStore.Video.Media.TITLE
        )

        // Keeps the bean already added to the list for each bucket id, so each bucket yields
        // exactly one list entry.
        val mutableMapOfIntAndVideo = mutableMapOf<Int, BucketBean>()
        val uriForCount: Uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI

        if (cursor != null && cursor.moveToFirst()) {
            val bucketNameIndex = cursor.getColumnIndexOrThrow(projection[0])
            val bucketIdIndex = cursor.getColumnIndexOrThrow(projection[1])
            val dataIndex = cursor.getColumnIndexOrThrow(projection[2])
            val relativePathIndex = cursor.getColumnIndexOrThrow(projection[3])
            val dateModifiedIndex = cursor.getColumnIndexOrThrow(projection[4])
            val videoIdIndex = cursor.getColumnIndexOrThrow(projection[5])
            do {
                val bucketId = cursor.getInt(bucketIdIndex)
                val bucketTitle = cursor.getString(bucketNameIndex)
                val dateModified = cursor.getLong(dateModifiedIndex)

                // Only the first row of a bucket, which is its first title in sort order, supplies
                // the stored path and the count.
                if (!mutableMapOfIntAndVideo.containsKey(bucketId)) {


                    var count = 0
                    // Counts the rows whose BUCKET_ID matches, so a bucket with 7 videos gives 7;
                    // a null cursor gives 0.
                    count = context.contentResolver.query(
                        uriForCount, null,
                        MediaStore.Video.Media.BUCKET_ID + "=?",
                        arrayOf(bucketId.toString()),
                        null
                    )?.use { cursor1 -> if (cursor1.moveToFirst()) cursor1.count else 0 } ?: 0

                    val videoDbId = cursor.getLong(videoIdIndex)
                    val videoUrl = ContentUris.withAppendedId(
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                        videoDbId
                    )
                    val path =
                        cursor.getString(dataIndex)
                            .pathToFile()
                    val relativePath =
                        cursor.getString(relativePathIndex)
                    // DATE_MODIFIED is in seconds and Date expects milliseconds, so 1,700 seconds
                    // becomes 1,700,000 ms.
                    val dateModified1 =
                        TimeUnit.SECONDS.toMillis(dateModified)
                    val bucketBean = BucketBean(
                        bucketId,
                        bucketTitle,
                        path, Date(dateModified1), count
                    )
                    mutableMapOfIntAndVideo[bucketId] = bucketBean
                    mutableListOfBucket.add(bucketBean)

                } else {
                    // The date is replaced only when this row is newer, so the bean ends with the
                    // latest modified time among its videos.
                    val videoDate = Date(TimeUnit.SECONDS.toMillis(dateModified))
                    val videoRef = mutableMapOfIntAndVideo.get(bucketId)?.dateModified
                    if (videoDate.after(videoRef)) {
                        mutableMapOfIntAndVideo.get(bucketId)?.dateModified = videoDate
                    }
                    val latest = mutableListOfBucket.indexOf(mutableMapOfIntAndVideo.get(bucketId))
                    mutableListOfBucket[latest] = mutableMapOfIntAndVideo[bucketId]!!
                }
            } while (cursor.moveToNext())
        }
        cursor?.close()
        // Emits once, after the whole cursor has been read.
        value.emit(mutableListOfBucket)
    }
}
