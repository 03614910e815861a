/*
 * Implements many factory, renderer, sink and callback interfaces, mostly with fixed or
 * pass-through results. Bitmaps are created new and recycled directly, view models are always a
 * FragmentManagerViewModel, FTP views are built only for NativeUser, and configs forward input
 * fields to DefaultConfig. The main path is createAdapter: it gets a codec by name from
 * createCodec, configures and starts it inside trace sections, then wraps it in CodecAdapterImpl,
 * releasing the codec if configure or start throws. The companion adds activity lifecycle helpers
 * and a coroutine helper that runs a batch of suspend calls before rethrowing the first failure.
 */
package app.media4

import android.app.Activity
import android.graphics.Bitmap
import android.media.MediaCodec
import android.os.Build
import android.text.Spannable
import android.text.method.KeyListener
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.fragment.app.FragmentManagerViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ReportFragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.ftp2.NativeFileSystemView
import app.ftp2.NativeUser
import app.player.flow.FlowCollector
import util.TraceUtil
import com.google.android.gms.internal.measurement.v4_2
import java.io.IOException
import org.apache.ftpserver.ftplet.FileSystemFactory
import org.apache.ftpserver.ftplet.FileSystemView
import org.apache.ftpserver.ftplet.FtpException
import org.apache.ftpserver.ftplet.User
import bitmap.BitmapPool
import config.ConfigFactory
import config.ConfigInput
import config.ConfigOutput
import framework.DefaultConfig
import mediacodec.CodecConfig
import mediacodec.CodecAdapter
import mediacodec.CodecAdapterImpl
import mediacodec.CodecFactory
import renderer.Renderer
import sink.Sink
import callback.Listener as CallbackListener
import decoder.SampleBuffer

open class MediaComponents : CodecFactory, Renderer, Sink, ViewModelProvider.Factory, CallbackListener,
    BitmapPool, ConfigFactory, FileSystemFactory {
    fun acceptsSpannable(spannable: Spannable?): Boolean {
        return false
    }

    fun wrapInputConnection(inputConnection: InputConnection?, editorInfo: EditorInfo?): InputConnection? {
        return inputConnection
    }

    fun setDefaultFlag(flag: Boolean) {}
    fun onReset() {}
    fun isFragmentOwner(): Boolean {
        // This is true only for subclass instances that also implement FragmentOwner, which the
        // open class allows.
        return this is FragmentOwner
    }

    fun applyScale(
        x: Float,
        fromParentFraction: Float,
        toParentFraction: Float,
        parentCaretView: PlaylistOwnerAdapter?
    ) {
        // Only x is forwarded, with 0.0f as the second argument; a null parentCaretView throws
        // NullPointerException.
        parentCaretView!!.setScale(x, 0.0f)
    }

    fun wrapKeyListener(keyListener: KeyListener?): KeyListener? {
        return keyListener
    }

    fun mapMediaType(type: Int): Int {
        // For example, 7 maps to 6, while 1, 0 or any other value maps to 3.
        return if (type == 7) 6 else 3
    }

    fun clearPending() {}
    /**
     * The bitmap is recycled at once, so the caller must not draw or read it afterward.
     */
    override fun release(bitmap: Bitmap) {
        bitmap.recycle()
    }

    override fun obtain(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        // Both obtain and obtainDirty allocate a new bitmap on every call, so released bitmaps are
        // never handed out again.
        return Bitmap.createBitmap(width, height, config)
    }

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored and the cast is unchecked, so asking for another ViewModel type
        // fails with ClassCastException where the caller uses the result.
        return FragmentManagerViewModel(true) as T
    }

    @Throws(FtpException::class)
    override fun createFileSystemView(user: User?): FileSystemView {
        // A null user fails this check too and gets the same FtpException.
        if (user !is NativeUser) {
            throw FtpException("Unsupported user type.")
        }
        // A new view rooted at the user's home directory.
        return NativeFileSystemView(user, java.io.File(user.homeDirectory))

        // We only support a case of the native file system.
    }

    override fun createConfig(input: ConfigInput?): ConfigOutput {
        // A null input throws NullPointerException, and the five fields are passed by position in
        // this order.
        return DefaultConfig(
            input!!.context, input.name, input.callback, input.useNoBackupDirectory, input.allowDataLossOnRecovery
        )
    }

    override fun flush() {}
    override fun obtainDirty(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }

    override val isReady: Boolean
        get() = true

    @Throws(IOException::class)
    override fun createAdapter(codecConfig: CodecConfig?): CodecAdapter {
        // codec is declared outside try so both catch blocks can release it when configure or
        // start throws. If createCodec itself fails, codec stays null and nothing is released.
        // Either way, the original exception is rethrown unchanged.
        var codec: MediaCodec? = null
        try {
            codec = createCodec(codecConfig!!)
            TraceUtil.beginSection("configureCodec")
            // Flags of 0 leave CONFIGURE_FLAG_ENCODE unset, so the codec is configured as a
            // decoder.
            codec!!.configure(
                codecConfig!!.mediaFormat, codecConfig.surface, codecConfig.crypto,  /* flags= */0
            )
            TraceUtil.endSection()
            TraceUtil.beginSection("startCodec")
            codec!!.start()
            TraceUtil.endSection()
            return CodecAdapterImpl(codec)
        } catch (e: IOException) {
            codec?.release()
            throw e
        } catch (
            e: RuntimeException
        ) {
            codec?.release()
            throw e
        }
    }

    override fun start() {}
    override fun skipData(positionUs: Long): Int {
        return 0
    }

    override fun stop() {}
    override fun dispose() {}
    override fun setMessage(messageType: Int, message: Any?) {}
    override fun readData(
        formatHolder: v4_2?,
        buffer: SampleBuffer,
        readFlags: Int
    ): Int {
        // On every call, whatever readFlags is, the buffer's flags are set to 4 and -4 is
        // returned; formatHolder is never read or written.
        buffer.flags = 4
        return -4
    }

    override fun setStreamIndex(streamIndex: Int) {}
    override fun close() {}
    override fun flushData() {}

    companion object {
        /**
         * The tag check makes repeated calls add only one ReportFragment.
         * executePendingTransactions commits the transaction before returning, so a second call
         * already finds the fragment by tag.
         */
        fun initLifecycleFragment(activity: Activity) {
            if (Build.VERSION.SDK_INT >= 29) {
                // On API 29+, the lifecycle callbacks are registered directly
                activity.registerActivityLifecycleCallbacks(
                    ReportFragment.LifecycleCallbacks()
                )
            }
            val manager: android.app.FragmentManager = activity.fragmentManager
            if (manager.findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag") == null) {
                manager.beginTransaction().add(ReportFragment(), "androidx.lifecycle.LifecycleDispatcher.report_fragment_tag")
                    .commit()
                manager.executePendingTransactions()
            }
        }

        suspend fun invokeAllSuspending(
            components: MediaComponents,
            calls: List<suspend () -> Unit>,
            collector: FlowCollector
        ) {
            // The loop iterates this list, filled inside collector.update, rather than calls
            // itself.
            val callbacksSnapshot: MutableList<suspend () -> Unit> =
                ArrayList()
            collector.update {
                callbacksSnapshot.addAll(calls)
            }

            // The first failure is kept and later ones are added to it as suppressed.
            var firstException: Throwable? = null

            // Calls run one after another in list order. For example, if the second of three calls
            // throws A and the third throws B, all three still run and A is thrown with B
            // suppressed.
            for (callback in callbacksSnapshot) {
                try {
                    callback.invoke()
                } catch (ex: Throwable) {
                    if (firstException == null) {
                        firstException = ex
                    } else {
                        firstException.addSuppressed(ex)
                    }
                }
            }

            // Throw only after every call has run.
            if (firstException != null) {
                throw firstException
            }
        }

        @Throws(IOException::class)
        fun createCodec(codecConfig: CodecConfig): MediaCodec {
            val mediaCodecName: String = codecConfig.codecInfo!!.name
            TraceUtil.beginSection("createCodec:$mediaCodecName")
            val codec: MediaCodec = MediaCodec.createByCodecName(mediaCodecName)
            TraceUtil.endSection()
            return codec
        }

        fun dispatchLifecycleEvent(activity: Activity, event: Lifecycle.Event) {
            // The event is delivered only when the activity is a LifecycleOwner whose lifecycle is
            // a LifecycleRegistry; otherwise the call does nothing.
            if (activity is LifecycleOwner) {
                val lifecycle: Lifecycle = (activity as LifecycleOwner).lifecycle
                if (lifecycle is LifecycleRegistry) {
                    (lifecycle as LifecycleRegistry).handleLifecycleEvent(event)
                }
            }
        }
    }
}
