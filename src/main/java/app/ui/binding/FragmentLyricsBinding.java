/*
 * Holds the lyrics screen's views: the song title and artist, play/pause, a seek bar with two time
 * labels, the synced and raw lyrics views, a no-lyrics prompt with import and online-search
 * buttons, and a WebView search panel with its own back and close bar. The constructor takes
 * twenty-three views from LyricsBindingInflater. It then fills nine more fields with the same
 * objects under other names, so code that uses either name works on one view. inflate delegates to
 * that inflater, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.lyrics.LyricsBindingInflater;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.oblator.mp3musicplayer.view.LrcRawTextView;
import com.oblator.mp3musicplayer.view.lrcview.LrcView;

/**
 * Views of R.layout.fragment_lyrics, built by LyricsBindingInflater. LyricsFragment reads some
 * views under a second, descriptive name; those fields hold the same view objects.
 */
public final class FragmentLyricsBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final FrameLayout adContainer;
    @NonNull public final Button btnImportFromLocal;
    @NonNull public final Button btnSearchOnline;
    @NonNull public final LinearLayout loadingLyricsView;
    @NonNull public final ImageView lrcPlayPause;
    @NonNull public final LrcRawTextView lrcRawTextView;
    @NonNull public final LrcView lrcView;
    @NonNull public final ConstraintLayout lrcWebSearchView;
    @NonNull public final ConstraintLayout lrvContainer;
    @NonNull public final ImageView lyricsEdit;
    @NonNull public final ImageView lyricsSearchMore;
    @NonNull public final LinearLayout noLrcPrompt;
    @NonNull public final AppCompatSeekBar playSeekbar;
    /**
     * A LinearProgressIndicator separate from playSeekbar. It is not behind any alias, since
     * progressView points at lrcView instead.
     */
    @NonNull public final LinearProgressIndicator progressBar;
    @NonNull public final TextView tvPlayLastTime;
    @NonNull public final TextView tvPlayTime;
    @NonNull public final TextView tvSongArtist;
    @NonNull public final TextView tvSongName;
    @NonNull public final FrameLayout webActionBottomBar;
    @NonNull public final ImageView webBack;
    @NonNull public final ImageView webClose;
    @NonNull public final WebView webLrcSearch;

    // The names LyricsFragment uses for the same views
    @NonNull public final ImageView playPauseButton;
    /**
     * The alias pairs are titleText to tvSongName, artistText to tvSongArtist and seekBar to
     * playSeekbar. Setting text through titleText shows up through tvSongName, because both are
     * the same TextView.
     */
    @NonNull public final TextView titleText;
    @NonNull public final TextView artistText;
    @NonNull public final AppCompatSeekBar seekBar;
    /**
     * Holds tvPlayLastTime, while positionText holds tvPlayTime.
     */
    @NonNull public final TextView durationText;
    @NonNull public final TextView positionText;
    /** The view that follows the playback position: the synced lyrics view. */
    @NonNull public final LrcView progressView;
    /**
     * The same ImageViews as webBack and webClose, which sit in the web search bar.
     */
    @NonNull public final ImageView searchBackButton;
    @NonNull public final ImageView searchCloseButton;

    /**
     * Only the twenty-three layout views are parameters; the aliases come from them, so callers
     * cannot pass a mismatched alias.
     */
    public FragmentLyricsBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adContainer,
            @NonNull Button btnImportFromLocal, @NonNull Button btnSearchOnline,
            @NonNull LinearLayout loadingLyricsView, @NonNull ImageView lrcPlayPause,
            @NonNull LrcRawTextView lrcRawTextView, @NonNull LrcView lrcView,
            @NonNull ConstraintLayout lrcWebSearchView, @NonNull ConstraintLayout lrvContainer,
            @NonNull ImageView lyricsEdit, @NonNull ImageView lyricsSearchMore,
            @NonNull LinearLayout noLrcPrompt, @NonNull AppCompatSeekBar playSeekbar,
            @NonNull LinearProgressIndicator progressBar, @NonNull TextView tvPlayLastTime,
            @NonNull TextView tvPlayTime, @NonNull TextView tvSongArtist, @NonNull TextView tvSongName,
            @NonNull FrameLayout webActionBottomBar, @NonNull ImageView webBack,
            @NonNull ImageView webClose, @NonNull WebView webLrcSearch) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.btnImportFromLocal = btnImportFromLocal;
        this.btnSearchOnline = btnSearchOnline;
        this.loadingLyricsView = loadingLyricsView;
        this.lrcPlayPause = lrcPlayPause;
        this.lrcRawTextView = lrcRawTextView;
        this.lrcView = lrcView;
        this.lrcWebSearchView = lrcWebSearchView;
        this.lrvContainer = lrvContainer;
        this.lyricsEdit = lyricsEdit;
        this.lyricsSearchMore = lyricsSearchMore;
        this.noLrcPrompt = noLrcPrompt;
        this.playSeekbar = playSeekbar;
        this.progressBar = progressBar;
        this.tvPlayLastTime = tvPlayLastTime;
        this.tvPlayTime = tvPlayTime;
        this.tvSongArtist = tvSongArtist;
        this.tvSongName = tvSongName;
        this.webActionBottomBar = webActionBottomBar;
        this.webBack = webBack;
        this.webClose = webClose;
        this.webLrcSearch = webLrcSearch;
        // Each alias is assigned from the same parameter as its primary field, so every pair
        // refers to one view. A new alias must also be assigned in this constructor, because all
        // the fields are final.
        this.playPauseButton = lrcPlayPause;
        this.titleText = tvSongName;
        this.artistText = tvSongArtist;
        this.seekBar = playSeekbar;
        this.durationText = tvPlayLastTime;
        this.positionText = tvPlayTime;
        this.progressView = lrcView;
        this.searchBackButton = webBack;
        this.searchCloseButton = webClose;
    }

    /**
     * parent may be null. All arguments go unchanged to the LyricsBindingInflater singleton.
     */
    @NonNull
    public static FragmentLyricsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        return LyricsBindingInflater.INSTANCE.invoke(inflater, parent, attachToParent);
    }

    /**
     * Narrows the return type to ConstraintLayout, the same object as rootView.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
