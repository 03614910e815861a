/*
 * Runs one of several background jobs, chosen by kind. Each job reads its inputs from the five
 * untyped constructor fields, cast to the types that job expects. Kind 0 flushes and releases an
 * AudioTrack, reports the outcome through a Handler and shrinks the shared TaskPool. Kinds 1 and 2
 * pass a session command to a callback or handler and chain a DispatchTask. Kind 3 builds the
 * session queue once every artwork load has finished, and any other kind fetches a JSON document
 * and then wakes a waiter through a lock and condition.
 */
package app.async

import android.graphics.Bitmap
import android.media.AudioTrack
import android.os.Bundle
import android.os.Handler
import android.os.Parcel
import android.os.Parcelable
import android.support.v4.media.session.MediaSessionCompat
import android.util.Log
import app.media.tasks.AudioSession
import app.media.tasks.ClientInfo
import app.media.tasks.DispatchTask
import app.media.tasks.MediaCallback
import app.media.tasks.ParcelSizes
import app.media.tasks.QueueItemFactory
import app.media.tasks.QueueLoader
import app.media.tasks.QueueSender
import app.media.tasks.ResultHolder
import app.media.tasks.SessionHolder
import app.media.tasks.SessionRequest
import app.media4.MediaComponents
import app.signals.TaskDispatcher
import app.util.CoreUtils
import auth.PublicKeyLoader
import com.facebook.appevents.j_2
import common.Build2
import common.Logger2
import common.ReleaseCallback
import futures.Deferred
import futures.Dispatchers
import items.MediaItemHolder
import items.MediaItemSource
import java.io.BufferedReader
import java.io.InputStreamReader
import java.io.Reader
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock
import kotlin.jvm.internal.Ref
import org.json.JSONObject
import text.TextCharsets

/**
 * Runnable carrying up to five captured values; [kind] selects the task that [run] performs.
 */
class TaskRunnable(
   @JvmField val first: Any?,
   @JvmField val second: Any?,
   @JvmField val third: Any?,
   @JvmField val fourth: Any?,
   @JvmField val fifth: Any?,
   @JvmField val kind: Int
) : Runnable {

   /**
    * The caller must pair each kind with arguments of the matching types. A mismatch throws
    * ClassCastException at the cast, before any work of that job is done.
    */
   override fun run() {
      when (kind) {
         0 -> {
            val track = first as AudioTrack
            val listener = second as TaskDispatcher?
            val handler = third as Handler?
            val event = fourth as MediaComponents?
            val releaseSignal = fifth as ReleaseCallback
            // Flush comes before release. The success path and the failure path run the same
            // cleanup and differ only in the result code posted: 0 on success, 1 on failure. The
            // failure path rethrows after its cleanup.
            try {
               track.flush()
               track.release()
            } catch (e: Throwable) {
               // A non-null listener needs a non-null handler, or handler!! throws. The post is
               // skipped when the handler's looper thread is no longer alive, so no message is
               // queued for a dead thread.
               if (listener != null && handler!!.looper.thread.isAlive) {
                  handler.post(ResultPost(listener, event, 1))
               }
               // The release signal opens before the pool count drops, so a thread waiting on it
               // wakes even when this task was the pool's last user.
               releaseSignal.open()
               synchronized(TaskPool.lock) {
                  // Each task holds one reference on the shared pool. The task that brings
                  // refCount to zero shuts the executor down and clears the field. Example: with
                  // refCount 2, the first task leaves 1 and the second reaches 0 and shuts down.
                  if (--TaskPool.refCount == 0) {
                     TaskPool.executor!!.shutdown()
                     TaskPool.executor = null
                  }
               }
               throw e
            }
            if (listener != null && handler!!.looper.thread.isAlive) {
               handler.post(ResultPost(listener, event, 0))
            }
            releaseSignal.open()
            synchronized(TaskPool.lock) {
               if (--TaskPool.refCount == 0) {
                  TaskPool.executor!!.shutdown()
                  TaskPool.executor = null
               }
            }
         }
         1 -> {
            val session = first as AudioSession
            // The callback's handle result must be a Deferred. Once it completes, the DispatchTask
            // listener runs on Dispatchers.INSTANCE with the session, both flags and the result
            // holder.
            val request = second as SessionRequest
            val primaryFlag = third as AtomicBoolean?
            val results = fourth as ResultHolder?
            val secondaryFlag = fifth as AtomicBoolean?
            (request.callback.handle(request.client, request.command, request.args) as Deferred)
               .addListener(DispatchTask(session, primaryFlag, results, secondaryFlag), Dispatchers.INSTANCE)
         }
         2 -> {
            val holder = first as SessionHolder
            val client = second as ClientInfo?
            val command = third as String?
            val extras = fourth as Bundle?
            val callback = fifth as MediaCallback?
            holder.handler.dispatch(client, command, extras)
            // The handler's dispatch runs synchronously on this thread, and only then is the
            // follow-up DispatchTask queued. So the follow-up never starts before dispatch
            // returns.
            holder.executor.execute(DispatchTask(holder, callback, command, extras, 2))
         }
         3 -> {
            val loader = first as QueueLoader
            val counter = second as AtomicInteger
            val mediaItems = third as List<*>
            val bitmapFutures = fourth as List<*>
            val source = fifth as MediaItemSource
            // Each finished artwork load runs this task with the same shared counter. Only the
            // call whose increment reaches the item count builds the queue, so the queue is built
            // once. Example: with 3 items, calls 1 and 2 return at once and call 3 builds.
            // bitmapFutures is indexed alongside mediaItems, so both lists need the same length.
            if (counter.incrementAndGet() == mediaItems.size) {
               val queueItems = ArrayList<MediaSessionCompat.QueueItem>()
               for (index in 0 until bitmapFutures.size) {
                  val future = bitmapFutures[index] as Deferred?
                  var bitmap: Bitmap? = null
                  // A null future, or one that was cancelled or failed, leaves bitmap null. The
                  // item is still added, without artwork, after the error is logged.
                  if (future != null) {
                     try {
                        bitmap = j_2.q(future) as Bitmap?
                     } catch (e: CancellationException) {
                        Logger2.error("MediaSessionLegacyStub", "Failed to get bitmap", e)
                     } catch (e: ExecutionException) {
                        Logger2.error("MediaSessionLegacyStub", "Failed to get bitmap", e)
                     }
                  }
                  val description = QueueItemFactory.createDescription(mediaItems[index] as MediaItemHolder, bitmap)
                  val queueId = QueueItemFactory.queueIdFor(index)
                  queueItems.add(MediaSessionCompat.QueueItem(null, description, queueId))
               }
               val sdkInt = Build2.SDK_INT
               val sender = loader.queueSender
               // Below API 21 the queue is cut down to what fits in one parcel. From API 21 on,
               // the full list is sent.
               if (sdkInt < 21) {
                  ParcelSizes.DEFAULT
                  val truncated = ArrayList<Parcelable>()
                  val parcel = Parcel.obtain()
                  var index = 0
                  try {
                     // keep only the items that fit into 256 KB of parcel data
                     while (index < queueItems.size) {
                        val item: Parcelable = queueItems[index]
                        // Every item is written into the same parcel, so dataSize grows with each
                        // write. The item whose write reaches the limit is dropped together with
                        // all later items.
                        parcel.writeParcelable(item, 0)
                        if (parcel.dataSize() >= 262144) {
                           break
                        }
                        truncated.add(item)
                        index++
                     }
                  } finally {
                     // The parcel is recycled in finally, so it is released even if a write
                     // throws.
                     parcel.recycle()
                  }
                  // The comparison is against the source's item count, not queueItems.size, so the
                  // warning reports how many of the source's items were left out.
                  if (truncated.size != source.itemCount()) {
                     Logger2.warn(
                        "MediaSessionLegacyStub",
                        "Sending " + truncated.size + " items out of " + source.itemCount()
                     )
                  }
                  QueueSender.setQueue(sender.session, truncated)
               } else {
                  QueueSender.setQueue(sender.session, queueItems)
               }
            }
         }
         else -> {
            // This branch loads a JSON object from keyUrl and stores the value under key kid into
            // result.element. optString gives an empty string when the key is absent.
            val keyUrl = first as URL
            val result = second as Ref.ObjectRef<String?>
            val kid = third as String
            val lock: Lock = fourth as ReentrantLock
            val condition = fifth as Condition
            val connection = keyUrl.openConnection() as HttpURLConnection
            try {
               try {
                  val inputStream = connection.inputStream
                  val reader: Reader = InputStreamReader(inputStream, TextCharsets.DEFAULT)
                  val body = CoreUtils.readText(if (reader is BufferedReader) reader else BufferedReader(reader, 8192))
                  connection.inputStream.close()
                  // A failed read or a malformed body goes to the catch below, and result.element
                  // keeps its previous value.
                  result.element = JSONObject(body).optString(kid)
               } catch (e: Exception) {
                  val name = PublicKeyLoader::class.java.name
                  val message = e.message
                  // Only Exception subclasses are caught. They are logged under PublicKeyLoader's
                  // class name, with a fixed text when the exception has no message.
                  Log.d(name, message ?: "Error getting public key")
               }
            } finally {
               // Disconnect and the signal both run in finally. A thread waiting on the condition
               // is therefore woken after a caught failure as well as after success.
               connection.disconnect()
               // The lock must be held to signal the condition. signal wakes at most one waiting
               // thread.
               lock.lock()
               try {
                  condition.signal()
               } finally {
                  lock.unlock()
               }
            }
         }
      }
   }
}
