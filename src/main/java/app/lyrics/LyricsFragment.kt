/*
 * Shows the playing song's title, artist, seek bar, elapsed time, play/pause state and lyrics.
 * EventBus events for song changes, time ticks and play state arrive on the main thread while the
 * fragment is started and are kept in sync with the view. Lyrics load through LyricsTask on a
 * private thread pool, and showLyrics posts the result back to the UI thread. Online lookups are
 * OkHttp calls that all share httpDispatcher, so onDestroy can cancel every pending request at
 * once. As a fallback, an embedded web search page is opened and the clipboard is watched for
 * copied text to import.
 */
package app.lyrics

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.res.Configuration.UI_MODE_NIGHT_MASK
import android.content.res.Configuration.UI_MODE_NIGHT_NO
import android.content.res.Configuration.UI_MODE_NIGHT_UNDEFINED
import android.content.res.Configuration.UI_MODE_NIGHT_YES
import android.net.Uri
import android.os.Build
import android.os.Looper
import android.util.Log
import android.view.View
import android.webkit.WebViewClient
import androidx.lifecycle.lifecycleScope
import app.activity.BackPressCallback
import app.callback.ClipActionListener
import app.playback.MediaControllerManager
import androidx.webkit.WebViewFeature
import app.dialog.ClipTitleDialog
import app.dialog.CopyInstructionsFragment
import app.dialog.RenameDialog
import events.PlayStateEvent
import events.SongChangedEvent
import events.TimeChangedEvent
import app.ext.isLandscape
import app.media3.AppPrefs
import app.media3.MediaUtils
import helpers.CurrentSongHolder
import androidx.activity.result.contract.ActivityResultContracts
import app.task.UiTask
import app.ui.actions.ViewBindingFragment
import app.ui.binding.FragmentLyricsBinding
import helpers.CoroutineHelpers.hideView
import helpers.CoroutineHelpers.showView
import app.view.TimeUpdateTask
import androidx.webkit.WebSettingsCompat
import com.oblator.mp3musicplayer.AppContext
import com.oblator.mp3musicplayer.R
import com.oblator.mp3musicplayer.bean.Lyrics
import com.oblator.mp3musicplayer.bean.Song
import com.oblator.mp3musicplayer.player.MusicPlayerService
import com.oblator.mp3musicplayer.player.PlayerActivity
import app.ui.binding.PlayerActivityBinding
import kotlinx.coroutines.launch
import okhttp3.Dispatcher
import okhttp3.OkHttpClient
import okhttp3.Request
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

/**
 * 歌词显示页面
 *
 * 显示当前播放歌曲的歌词，支持搜索功能
 */
class LyricsFragment : ViewBindingFragment<FragmentLyricsBinding>(FragmentLyricsBinding::inflate) {
    companion object {
        @JvmField
        val DEFAULT_INDEX = 0
    }

    /**
     * Logcat tag used when the request URLs are logged.
     */
    @JvmField
    val logTag = "LyricsFragment"
    /**
     * Assigned in setUpViews; each event handler reads the player position through it, so no
     * handler may run before setUpViews.
     */
    lateinit var mediaControllerManager: MediaControllerManager
    /**
     * Created in setUpViews and shut down in onDestroy; loadLyrics submits to it, so calling
     * loadLyrics after onDestroy would be rejected by the shut-down pool.
     */
    lateinit var executor: ScheduledExecutorService
    /**
     * Snapshot of CurrentSongHolder.current, refreshed by musicChanged; onResume dereferences it
     * with !! whenever searchPending is true.
     */
    var currentSong: Song? = null
    /**
     * Records the song that was current when the web search opened, kept apart from currentSong,
     * which changes with every SongChangedEvent.
     */
    var searchSong: Song? = null
    /**
     * Cleared by loadLyrics and after the search dialog is shown; while it is true, each onResume
     * tries to show the dialog again.
     */
    var searchPending = false
    var lyricsLoading = false
    var currentLyrics: Lyrics? = null
    var importSong: Song? = null
    /**
     * Shared by every OkHttpClient built in the search methods, so cancelAll in onDestroy reaches
     * queued and running calls from both of them.
     */
    val httpDispatcher = Dispatcher()
    //文件选择器
    val filePickerLauncher = registerForActivityResult(
        ActivityResultContracts.OpenDocument(), FilePickCallback(this)
    )


    override fun setUpViews() {
        // A fresh pool of five scheduled threads is created each time the views are set up.
        executor = Executors.newScheduledThreadPool(5)
        mediaControllerManager =
            MediaControllerManager.defaultConfig.create(requireContext(), lifecycle, LyricsFragmentAction(this, 3))
        binding!!.also { binding->
            binding.playPauseButton.setImageResource(
                if (MusicPlayerService.isServiceActive) {
                    // The first icon reflects only whether the service is running; playPause
                    // replaces it once a PlayStateEvent arrives.
                    R.drawable.pause
                } else {
                    R.drawable.play
                }
            )

            // If no song is current, none of the song fields, seek bar listener or play/pause
            // listener are set by this method.
            currentSong = CurrentSongHolder.current
            currentSong?.also {
                // Called first so the loading spinner is visible while the rest of the UI is
                // filled in.
                loadLyrics(it)
                binding.titleText.text = it.displayName
                binding.artistText.text = it.artistName
                // Max and progress are both in milliseconds, so the thumb position is the player
                // position directly.
                binding.seekBar.max = it.duration.toInt()
                binding.seekBar.also { seekBar->
                    seekBar.setOnSeekBarChangeListener(LyricsSeekBarListener(this, 0))
                }
                binding.seekBar.max = it.duration.toInt()
                binding.seekBar.progress = mediaControllerManager.player?.currentPosition?.toInt() ?: 0

                // Duration is shown in whole seconds, e.g. 215000 ms becomes 215 before
                // formatting.
                binding.durationText.text = it.duration.div(1000L).let { duration ->
                    MediaUtils.formatDuration(duration)
                }
                binding.titleText.text = it.displayName
                binding.artistText.text = it.artistName

                // 显示当前播放时间
                val currentPosition = (mediaControllerManager.player?.currentPosition ?: 0L) / 1000L
                binding.positionText.text = MediaUtils.formatDuration(currentPosition)

                val playPauseIcon = if (MusicPlayerService.isServiceActive) R.drawable.pause else R.drawable.play
                binding.playPauseButton.setImageResource(playPauseIcon)
                binding.playPauseButton.setOnClickListener(LyricsClickListener(this, 0))
            }

            // 返回手势/按键交给 Fragment 处理
            requireActivity().onBackPressedDispatcher.addCallback(
                this,
                BackPressCallback(2, this)
            )
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun musicChanged(event: SongChangedEvent) {
        // Reads the song from CurrentSongHolder rather than from the event; if none is current,
        // nothing is updated.
        CurrentSongHolder.current?.also { song ->
            binding!!.also { binding->
                binding.seekBar.max = song.duration.toInt()
                binding.durationText.text = song.duration.div(1000L).let {
                    MediaUtils.formatDuration(it)
                }
                binding.titleText.text = song.displayName
                binding.artistText.text = song.artistName
                val currentPosition = (mediaControllerManager.player?.currentPosition ?: 0L) / 1000L
                binding.positionText.text = MediaUtils.formatDuration(currentPosition)
                binding.seekBar.progress = mediaControllerManager.player?.currentPosition?.toInt() ?: 0
                // currentSong is updated before loadLyrics so a later search dialog targets the
                // new track.
                currentSong = CurrentSongHolder.current
                loadLyrics(song)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun timeChanged(event: TimeChangedEvent) {
        binding!!.also { binding->
            val position = mediaControllerManager.player?.currentPosition?.toInt() ?: 0
            binding.seekBar.progress = position
            val formatTime = MediaUtils.formatDuration((mediaControllerManager.player?.currentPosition?.toInt() ?: 0) / 1000L)
            binding.positionText.text = formatTime

            val currentTime = mediaControllerManager.player?.currentPosition ?: 0L
            val progressView = binding.progressView
            // 在主线程直接执行，否则投递到视图上执行
            val timeTask = TimeUpdateTask(progressView, currentTime, 1)
            // Runs the task inline on the main looper; otherwise posts it to the view's queue so
            // the view is touched only on the UI thread.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                timeTask.run()
            } else {
                progressView.post(timeTask)
            }
        }
    }

    /**
     * Shows only the spinner, hiding both the lyric container and the no-lyrics prompt, then does
     * the loading on the thread pool instead of the main thread.
     */
    fun loadLyrics(song: Song) {
        binding!!.also { binding->
            showView(binding.loadingLyricsView)
            binding.lrvContainer.visibility = View.GONE
            binding.noLrcPrompt.visibility = View.GONE
            searchPending = false
            executor.execute(LyricsTask(this, song, 0))
        }
    }

    fun showLyrics(lyrics: Lyrics) {
        // Safe to call from worker threads; runOnUiThread runs the task at once if already on the
        // UI thread, otherwise queues it.
        requireActivity().runOnUiThread(UiTask(this, 27, lyrics))
    }

    override fun onDestroy() {
        // shutdown stops new lyric tasks but lets submitted ones finish; cancelAll then aborts
        // outstanding HTTP calls.
        executor.shutdown()
        httpDispatcher.cancelAll()
        super.onDestroy()
    }

    override fun onPause() {
        // Hides the embedded search page and restores the pager swiping that openWebSearch turned
        // off.
        super.onPause()
        // 离开歌词页时隐藏内嵌WebView
        binding!!.apply {
            if (lrcWebSearchView.visibility == View.VISIBLE) {
                hideView(lrcWebSearchView)
                setPagerSwipeEnabled(true)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Retries a search dialog that showSearchDialog declined to show earlier because the page
        // was not resumed or not on screen.
        if (searchPending) {
            showSearchDialog(currentSong!!)
        }
    }

    override fun onStart() {
        super.onStart()
        // 使用全局总线
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        // 使用全局总线
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    // 打开网页搜索歌词

    fun openWebSearch(title: String, artist: String) {
        val activity = requireActivity()
        searchSong = currentSong
        activity.apply {
            CopyInstructionsFragment().show(childFragmentManager, "show tips")
            // Pager swiping is turned off so horizontal gestures reach the web page; onPause and
            // the close button path turn it back on.
            setPagerSwipeEnabled(false)
            binding!!.apply {
                showView(lrcWebSearchView)
                // Title and artist are percent-encoded separately and joined by a hyphen, e.g.
                // title "A B" and artist "C" give q=lyrics+A%20B-C.
                val url = "https://www.google.com/search?q=lyrics+${Uri.encode(title)}-${Uri.encode(artist)}"
                webLrcSearch.webViewClient = WebViewClient()
                webLrcSearch.webChromeClient = LyricsChromeClient(this@LyricsFragment)

                val webSettings = webLrcSearch.settings
                // Per the branch comments, 0 is light, 1 is dark and 2 follows the system;
                // setForceDark 0 and 2 are the library's off and on values.
                val uiMode = AppPrefs.getViewMode()
                if (uiMode == 0) {
                    // 浅色：关闭强制深色
                    if (WebViewFeature.isFeatureSupported("FORCE_DARK") && WebViewFeature.isFeatureSupported("FORCE_DARK")) {
                        WebSettingsCompat.setForceDark(webSettings, 0)
                    }
                } else if (uiMode == 1) {
                    // 深色：开启强制深色
                    if (WebViewFeature.isFeatureSupported("FORCE_DARK")) {
                        WebSettingsCompat.setForceDark(webSettings, 2)
                    }
                } else if (uiMode == 2 && WebViewFeature.isFeatureSupported("FORCE_DARK")) {
                    // 跟随系统的浅色/深色模式
                    when (AppContext.instance!!.resources.configuration.uiMode and UI_MODE_NIGHT_MASK) {
                        UI_MODE_NIGHT_UNDEFINED, UI_MODE_NIGHT_NO -> WebSettingsCompat.setForceDark(webSettings, 0)
                        UI_MODE_NIGHT_YES -> WebSettingsCompat.setForceDark(webSettings, 2)
                    }
                }
                // JavaScript is enabled before loadUrl so the first page load already runs with
                // it.
                webSettings.javaScriptEnabled = true
                webLrcSearch.loadUrl(url)

                searchBackButton.setOnClickListener(LyricsClickListener(this@LyricsFragment, 2))
                searchCloseButton.setOnClickListener(LyricsClickListener(this@LyricsFragment, 3))
            }

            // 设置一个剪贴板监听器来检测paste状态
            val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                clipboard!!.clearPrimaryClip() // Xóa clipboard cũ
            } else {
                val emptyClip = ClipData.newPlainText("", "")
                clipboard!!.setPrimaryClip(emptyClip)
            }
            // Added after the clip is cleared, so the clearing itself does not trigger the
            // listener.
            clipboard.addPrimaryClipChangedListener(
                ClipboardListener(
                    clipboard,
                    this@LyricsFragment
                )
            )
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun playPause(curPlayStateEvent: PlayStateEvent?) {
        binding!!.also { binding->
            val isPlaying = curPlayStateEvent?.isPlaying ?: false
            binding.playPauseButton.setImageResource(if (isPlaying) R.drawable.pause else R.drawable.play)
            val position = mediaControllerManager.player?.currentPosition?.toInt() ?: 0
            binding.positionText.text =
                MediaUtils.formatDuration(position / 1000L)
        }
    }

    // ================= API 请求相关方法 =================

    /**
     * 按歌曲名称请求歌词
     * @param song 当前歌曲
     * @param title 歌曲名称（用于 API 参数）
     * @param forLater 传给请求回调的标志
     */
    fun searchLyricsByTitle(song: Song, title: String, forLater: Boolean) {
        // Base URL comes from preferences with a built-in default; the encoded title is appended
        // directly to it.
        val apiUrl = AppPrefs.prefs.getString("LYRICS_TITLE_URL", "https://some-random-api.com/others/lyrics?title=") + Uri.encode(title)
        Log.d(logTag, "LRC_URL: $apiUrl")
        // A new client per request, but the shared dispatcher lets onDestroy cancel it.
        val client = OkHttpClient().newBuilder().dispatcher(httpDispatcher).build()
        val request = Request.Builder()
            .url(apiUrl)
            .build()

        val call = client.newCall(request)
        // Runs asynchronously; the callback receives the song and the forLater flag passed in
        // here.
        call.enqueue(LyricsRetryCallback(song, this, forLater))
    }

    /**
     * Fragment 仍附加时在主线程处理歌曲结果
     */
    fun postSongResult(song: Song, forLater: Boolean) {
        // Skipped when detached, since requireActivity would throw without a host activity.
        if (isAdded) {
            requireActivity().runOnUiThread(LyricsUiRunnable(this, song, 0))
        }
    }

    /**
     * 使用 Lyrics.ovh API 搜索歌词
     * @param song 当前歌曲
     * @param title 歌曲名称（用于 API 参数）
     * @param artist 歌手名称（用于 API 参数）
     * @param forLater 传给请求回调的标志
     */
    fun searchLyricsOnline(
        song: Song,
        title: String,
        artist: String,
        forLater: Boolean
    ) {
        binding!!.apply {
            hideView(noLrcPrompt)
            showView(loadingLyricsView)

            // Lyrics.ovh API 格式: https://api.lyrics.ovh/v1/{artist}/{title}
            val apiUrl = AppPrefs.prefs.getString("LYRICS_OVH_URL", "https://api.lyrics.ovh/v1/") + "${Uri.encode(artist)}/${Uri.encode(title)}"
            Log.d(logTag, "LRC_URL: $apiUrl")
            val client = OkHttpClient().newBuilder().dispatcher(httpDispatcher).build()
            val request = Request.Builder()
                .url(apiUrl)
                .build()

            val call = client.newCall(request)
            call.enqueue(LyricsFetchCallback(this@LyricsFragment, song, title, artist, forLater))
        }
    }

    /**
     * 更新歌词到歌曲对象
     * @param song 当前歌曲
     * @param lyrics 歌词对象
     * @param forLater 为 true 时直接覆盖歌词；为 false 时仅在歌曲没有歌词时更新
     */
    fun updateLyrics(song: Song, lyrics: Lyrics, forLater: Boolean) {
        // forLater overwrites any existing lyrics; otherwise only a song whose lyrics type is
        // "EMPTY" is updated, and nothing runs at all.
        if (forLater) {
            song.lyrics = lyrics
            // Launched in lifecycleScope, so the coroutine is cancelled when the fragment is
            // destroyed.
            lifecycleScope.launch {
                SongFetchCoroutine(song).invoke(this)
            }
        } else {
            if (song.lyrics.type == "EMPTY") {
                Log.d(logTag, "更新歌词")
                song.lyrics = lyrics
                lifecycleScope.launch {
                    SongFetchCoroutine(song).invoke(this)
                }
            }
        }
    }

    /**
     * 切换 ViewPager 的滑动状态
     */
    fun setPagerSwipeEnabled(enabled: Boolean) {
        ((requireActivity() as PlayerActivity).binding as PlayerActivityBinding).apply {
            // The pager is nullable; where the layout has none, this call does nothing.
            playerViewpager?.isUserInputEnabled = enabled
        }
    }

    /**
     * Hiển thị dialog import nội dung clipboard
     * @param clipUrl Nội dung clipboard nhận được
     */
    fun showClipImportDialog(clipUrl: String) {
        // Returns silently when detached, because the dialog needs childFragmentManager.
        if (!isAdded) return // Kiểm tra Fragment còn được gắn kết
        val dialog = ClipTitleDialog(
            clipUrl,
            ClipActionListener(10, this),
            LyricsFragmentAction(this, 4)
        )
        dialog.show(childFragmentManager, "clip import")
    }

    /**
     * 显示搜索对话框
     * @param song 当前歌曲
     */
    fun showSearchDialog(song: Song) {
        if (!isAdded) return // 检查Fragment是否仍然附加
        val isLandscape = (requireActivity() as PlayerActivity).isLandscape()
        val dialog: RenameDialog
        if (isLandscape) {
            // 横屏布局，检查viewPager
            val viewPager = ((requireActivity() as PlayerActivity).binding as PlayerActivityBinding).playerViewpager
            // In landscape the dialog shows only when the pager is on page 1 and the fragment is
            // resumed; an early return leaves searchPending as it was, so onResume tries again.
            if (viewPager == null || viewPager.currentItem != 1 || !isResumed) return
            dialog = RenameDialog(
                song.displayName ?: "",
                song.artistName ?: "",
                SongInfoHandler(this, song, 0),
                null
            )
        } else {
            // 竖屏布局，检查resumed状态
            if (!isResumed) return
            dialog = RenameDialog(
                song.displayName ?: "",
                song.artistName ?: "",
                SongInfoHandler(this, song, 1),
                null
            )
        }

        dialog.show(childFragmentManager, "search dialog")
        // Cleared only after a dialog was actually shown.
        searchPending = false // 重置标志
    }

}
