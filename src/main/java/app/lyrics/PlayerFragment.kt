/*
 * Drives a now-playing screen: seek bar, elapsed and total time labels, title, artist, cover art,
 * play/pause, shuffle, repeat, like state and a countdown indicator. setUpViews creates the
 * MediaControllerManager, reads the player state once and wires every control, and later handlers
 * read the player through that same manager. Song details come from the shared CurrentSongHolder,
 * and countdown state comes from the CountdownState globals. EventBus registration is paired with
 * onStart and onStop, so song, play-state, time and countdown events refresh the views only while
 * the fragment is started.
 */
package app.lyrics

import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import app.click.CallbackAdapter
import app.media.data.MediaDaos
import app.media3.ArtworkLoader
import app.media3.MediaUtils
import app.playback.MediaControllerManager
import app.ui.actions.ViewBindingFragment
import com.oblator.mp3musicplayer.databinding.FragmentSongBinding
import app.ui.list.ItemClickListener
import app.ui2.OnModeChangedListener
import com.oblator.mp3musicplayer.R
import com.oblator.mp3musicplayer.bean.Playlist
import com.oblator.mp3musicplayer.bean.Song
import com.oblator.mp3musicplayer.player.MusicPlayerService
import com.oblator.mp3musicplayer.player.PlayerActivity
import events.PlayStateEvent
import events.SongChangedEvent
import events.TimeChangedEvent
import helpers.CurrentSongHolder
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.timer.CountdownState
import events.CountFinishEvent
import events.CountdownEvent

class PlayerFragment : ViewBindingFragment<FragmentSongBinding>(SongBindingInflater()), OnModeChangedListener {
    /**
     * Assigned in setUpViews; any handler that reads it before then throws
     * UninitializedPropertyAccessException, and each later setUpViews call replaces the previous
     * manager.
     */
    lateinit var mediaControllerManager: MediaControllerManager
    /**
     * Songs compared against the current song to pick the like icon in musicChanged. While the
     * list is empty, that icon is left as it is.
     */
    val playlistSongs: MutableList<Song> = ArrayList<Song>()
    public override fun setUpViews() {
        mediaControllerManager = MediaControllerManager.defaultConfig.create(
            requireContext(),
            lifecycle,
            PlayerControlAction(this, 2)
        )
        // Initial progress, elapsed time and play icon are set only when a player exists;
        // otherwise these views keep their layout defaults until events arrive.
        if (mediaControllerManager.player != null) {
            binding.playSeekbar.progress =
                (if (mediaControllerManager.player != null) mediaControllerManager.player!!
                    .currentPosition.toInt() else 0)
            binding.tvPlayTime.text = MediaUtils.formatDuration(
                (if (mediaControllerManager.player != null) mediaControllerManager.player!!
                    .currentPosition else 0L) / 1000
            )
            (binding.playPause as ImageView).setImageResource(
                if (MusicPlayerService.isServiceActive) R.drawable.pause else R.drawable.play
            )
        }
        binding.imgCover.setOnClickListener(PlayerControlClickListener(this, 4))
        binding.playSeekbar.setOnSeekBarChangeListener(SeekBarListener(this, 1))
        binding.playPause.setOnClickListener(PlayerControlClickListener(this, 5))
        binding.next.setOnClickListener(PlayerControlClickListener(this, 6))
        binding.previous.setOnClickListener(PlayerControlClickListener(this, 7))
        // The m view is enabled only while shuffle mode is on.
        binding.shuffle.setEnabled(mediaControllerManager.player != null && mediaControllerManager.player!!
            .getShuffleModeEnabled())
        binding.shuffleClick?.setOnClickListener(PlayerControlClickListener(this, 8))
        // Repeat mode 2 shows ic_repeat and every other mode shows ic_repeat_one; with no player,
        // the image is not touched.
        if (mediaControllerManager.player != null) binding.repeat.setImageResource(
            if (mediaControllerManager.player!!
                    .getRepeatMode() == 2
            ) R.drawable.ic_repeat else R.drawable.ic_repeat_one
        )
        binding.repeat.setOnClickListener(PlayerControlClickListener(this, 9))
        val song: Song? = CurrentSongHolder.song
        if (song != null) {
            ArtworkLoader.loadSongThumbnail(
                requireActivity() as AppCompatActivity,
                song,
                R.drawable.ic_default_songs,
                binding.imgCover,
                null,
                null
            )
            // Seek bar max and progress both use raw duration and position values, while the
            // labels divide by 1000 before formatting, so the bar and the text stay on the same
            // scale.
            binding.playSeekbar.setMax(song.duration.toInt())
            binding.tvPlayLastTime.text = MediaUtils.formatDuration(song.duration / 1000)
            binding.tvPlayLastTime.text = MediaUtils.formatDuration(song.duration / 1000)
            binding.tvSongName.text = song.displayName
            binding.tvSongArtist.text = song.artistName
        }
        // Tied to the view lifecycle, so the lookup is cancelled if the view goes away. The like
        // button's listener is attached only after the lookup returns and receives the playlist
        // even when it is null, but songs are observed only for a non-null playlist.
        viewLifecycleOwner.lifecycleScope.launch {
            val playlist: Playlist? =
                MediaDaos.getSongByFlowSource(4)
            binding.imgFav.setOnClickListener(ItemClickListener(this@PlayerFragment, 9, playlist))
            if (playlist != null) {
                MediaDaos.observeSongsInPlaylist(playlist).asLiveData()
                    .observe(viewLifecycleOwner, CallbackAdapter(7, SongUiCallback(this@PlayerFragment, 3)))
            }
        }
        binding.addToList.setOnClickListener(PlayerControlClickListener(this, 0))
        binding.equalizer.setOnClickListener(PlayerControlClickListener(this, 1))
        binding.clock.setOnClickListener(PlayerControlClickListener(this, 2))
        binding.queue.setOnClickListener(PlayerControlClickListener(this, 3))
        (requireActivity() as PlayerActivity).helper = SongUiCallback(this, 4)
    }

    override fun onModeChanged(mode: Int) {}
    /**
     * The isAdded guard keeps the binding untouched after detachment. A null sMillis keeps the
     * previous text while the label stays visible, and a stopped countdown hides the label and
     * clears the clock background.
     */
    fun updateCountdownView() {
        if (!isAdded()) {
            return
        }
        if (CountdownState.sRunning) {
            binding.tvCountMillis.setVisibility(View.VISIBLE)
            val millis: Long? = CountdownState.sMillis
            if (millis != null) binding.tvCountMillis.text =
                MediaUtils.formatDuration(millis / 1000)
            binding.clock.setBackgroundResource(R.drawable.bg_clock_running)
        } else {
            binding.tvCountMillis.setVisibility(View.GONE)
            binding.clock.setBackgroundResource(0)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun musicChanged(active: SongChangedEvent?) {
        val song: Song? = CurrentSongHolder.song
        if (song != null) {
            binding.playSeekbar.setMax(song.duration.toInt())
            binding.tvPlayLastTime.text = MediaUtils.formatDuration(song.duration / 1000)
            binding.tvSongName.text = song.displayName
            binding.tvSongArtist.text = song.artistName
            binding.tvPlayTime.text = MediaUtils.formatDuration(
                (if (mediaControllerManager.player != null) mediaControllerManager.player!!
                    .currentPosition else 0L) / 1000
            )
            binding.playSeekbar.setProgress(
                (if (mediaControllerManager.player != null) mediaControllerManager.player!!
                    .currentPosition.toInt() else 0)
            )
            ArtworkLoader.loadSongThumbnail(
                requireActivity() as AppCompatActivity,
                song,
                R.drawable.ic_default_songs,
                binding.imgCover,
                null,
                null
            )
            // Returning here skips only the like icon; every other field has already been
            // refreshed.
            if (playlistSongs.isEmpty()) {
                return
            }
            // Counts entries whose songId equals the current song's id. For example, one match
            // gives liked = 1 and shows ic_like, while zero matches shows ic_unlike.
            var liked: Int = 0
            for (song1: Song in playlistSongs) {
                val current: Song? = CurrentSongHolder.song
                if (current != null && song1.songId == current.songId) {
                    liked++
                }
            }
            binding.imgFav.setImageResource(if (liked > 0) R.drawable.ic_like else R.drawable.ic_unlike)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCountFinishEvent(event: CountFinishEvent) {
        updateCountdownView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCountdownEvent(event: CountdownEvent) {
        // Only the text changes here; showing or hiding the label is left to updateCountdownView.
        binding.tvCountMillis.text = MediaUtils.formatDuration(event.millis / 1000)
    }

    public override fun onResume() {
        super.onResume()
        updateCountdownView()
        // When both labels already match the held song, the full refresh and artwork reload are
        // skipped. Otherwise musicChanged(null) runs, catching any song change missed while the
        // fragment was stopped.
        if (binding.tvSongName.text == CurrentSongHolder.song?.displayName &&
            binding.tvSongArtist.text == CurrentSongHolder.song?.artistName
        ) return
        musicChanged(null)
    }

    public override fun onStart() {
        super.onStart()
        // The registration is undone in onStop, so the subscriber methods below receive events
        // only between start and stop.
        EventBus.getDefault().register(this)
    }

    public override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun playPause(playStateEvent: PlayStateEvent?) {
        (binding.playPause as ImageView).setImageResource(
            if (playStateEvent != null && playStateEvent.isPlaying) R.drawable.pause else R.drawable.play
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun timeChanged(event: TimeChangedEvent) {
        // The event's contents are ignored and the position is read from the player, falling back
        // to 0. For example, 125999 ms becomes 125 after integer division, before it is formatted.
        binding.playSeekbar.setProgress(
            if (mediaControllerManager.player != null) mediaControllerManager.player!!
                .currentPosition.toInt() else 0
        )
        binding.tvPlayTime.text = MediaUtils.formatDuration(
            ((if (mediaControllerManager.player != null) mediaControllerManager.player!!
                .currentPosition.toInt() else 0) / 1000).toLong()
        )
    }

    companion object {
        const val DEFAULT_MODE: Int = 0
    }
}
