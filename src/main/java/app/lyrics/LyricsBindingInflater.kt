/*
 * Inflates the lyrics fragment layout and builds a FragmentLyricsBinding from it, as a function
 * value a fragment can call with an inflater, an optional parent and an attach flag. The layout is
 * always inflated without attaching and is then added to the container by hand only when asked, so
 * the parent's layout params apply either way. Each child view is looked up by ID through a local
 * bind helper that throws as soon as one is missing, so a layout without a required view fails
 * here rather than at first use. The views found are then passed by position to the binding
 * constructor, with the root cast to ConstraintLayout.
 */
package app.lyrics

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.ui.binding.FragmentLyricsBinding
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.oblator.mp3musicplayer.R
import com.oblator.mp3musicplayer.view.LrcRawTextView
import com.oblator.mp3musicplayer.view.lrcview.LrcView

object LyricsBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentLyricsBinding {
    override fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean,
    ): FragmentLyricsBinding {
        // Passing false keeps the container's layout params without attaching, and attachToRoot
        // alone decides whether the view is added; with attachToRoot true and a null container,
        // the !! on the next line throws a NullPointerException.
        val root = inflater.inflate(LAYOUT, container, false)
        if (attachToRoot) container!!.addView(root)
        // bind returns whatever the block finds or throws; the id argument is used only for the
        // error message through getResourceName, so it must match the ID searched inside the block
        // or the message names the wrong view.
        fun <T> bind(id: Int, block: (View) -> T?): T = block(root) ?:
        throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")
        // Lookups run top to bottom, so when several views are absent the exception names the
        // first missing ID in this sequence.
        val adContainer = bind(R.id.ad_container) { ViewBindings.findChildViewById<FrameLayout>(it, R.id.ad_container) }
        val btnImportFromLocal = bind(R.id.btn_import_from_local) { ViewBindings.findChildViewById<Button>(it, R.id.btn_import_from_local) }
        val btnSearchOnline = bind(R.id.btn_search_online) { ViewBindings.findChildViewById<Button>(it, R.id.btn_search_online) }
        // Required by the layout, but the binding keeps no reference to these two
        bind(R.id.constraintLayout) { ViewBindings.findChildViewById<ConstraintLayout>(it, R.id.constraintLayout) }
        bind(R.id.linearLayout2) { ViewBindings.findChildViewById<LinearLayout>(it, R.id.linearLayout2) }
        val loadingLyricsView = bind(R.id.loading_lyrics_view) { ViewBindings.findChildViewById<LinearLayout>(it, R.id.loading_lyrics_view) }
        val lrcPlayPause = bind(R.id.lrc_play_pause) { ViewBindings.findChildViewById<ImageView>(it, R.id.lrc_play_pause) }
        val lrcRawTextView = bind(R.id.lrc_raw_text_view) { ViewBindings.findChildViewById<LrcRawTextView>(it, R.id.lrc_raw_text_view) }
        val lrcView = bind(R.id.lrc_view) { ViewBindings.findChildViewById<LrcView>(it, R.id.lrc_view) }
        val lrcWebSearchView = bind(R.id.lrc_web_search_view) { ViewBindings.findChildViewById<ConstraintLayout>(it, R.id.lrc_web_search_view) }
        val lrvContainer = bind(R.id.lrv_container) { ViewBindings.findChildViewById<ConstraintLayout>(it, R.id.lrv_container) }
        val lyricsEdit = bind(R.id.lyrics_edit) { ViewBindings.findChildViewById<ImageView>(it, R.id.lyrics_edit) }
        val lyricsSearchMore = bind(R.id.lyrics_search_more) { ViewBindings.findChildViewById<ImageView>(it, R.id.lyrics_search_more) }
        val noLrcPrompt = bind(R.id.no_lrc_prompt) { ViewBindings.findChildViewById<LinearLayout>(it, R.id.no_lrc_prompt) }
        val playSeekbar = bind(R.id.play_seekbar) { ViewBindings.findChildViewById<AppCompatSeekBar>(it, R.id.play_seekbar) }
        val progressBar = bind(R.id.progressBar) { ViewBindings.findChildViewById<LinearProgressIndicator>(it, R.id.progressBar) }
        val tvPlayLastTime = bind(R.id.tv_play_last_time) { ViewBindings.findChildViewById<TextView>(it, R.id.tv_play_last_time) }
        val tvPlayTime = bind(R.id.tv_play_time) { ViewBindings.findChildViewById<TextView>(it, R.id.tv_play_time) }
        val tvSongArtist = bind(R.id.tv_song_artist) { ViewBindings.findChildViewById<TextView>(it, R.id.tv_song_artist) }
        val tvSongName = bind(R.id.tv_song_name) { ViewBindings.findChildViewById<TextView>(it, R.id.tv_song_name) }
        val webActionBottomBar = bind(R.id.web_action_bottom_bar) { ViewBindings.findChildViewById<FrameLayout>(it, R.id.web_action_bottom_bar) }
        val webBack = bind(R.id.web_back) { ViewBindings.findChildViewById<ImageView>(it, R.id.web_back) }
        val webClose = bind(R.id.web_close) { ViewBindings.findChildViewById<ImageView>(it, R.id.web_close) }
        val webLrcSearch = bind(R.id.web_lrc_search) { ViewBindings.findChildViewById<WebView>(it, R.id.web_lrc_search) }
        // Arguments are positional and must follow the constructor's parameter order exactly,
        // since several neighbours share a type and a swap would still compile; the root cast
        // throws ClassCastException if the layout's top element is not a ConstraintLayout.
        val binding = FragmentLyricsBinding(
            root as ConstraintLayout,
            adContainer,
            btnImportFromLocal,
            btnSearchOnline,
            loadingLyricsView,
            lrcPlayPause,
            lrcRawTextView,
            lrcView,
            lrcWebSearchView,
            lrvContainer,
            lyricsEdit,
            lyricsSearchMore,
            noLrcPrompt,
            playSeekbar,
            progressBar,
            tvPlayLastTime,
            tvPlayTime,
            tvSongArtist,
            tvSongName,
            webActionBottomBar,
            webBack,
            webClose,
            webLrcSearch,
        )
        return binding
    }

    /**
     * Read only inside invoke, after the object has been initialised, so it always holds the
     * layout ID by the time inflation runs.
     */
    private val LAYOUT = R.layout.fragment_lyrics
}
