package app.ui

import android.view.Gravity
import androidx.recyclerview.widget.SimpleItemAnimator
import app.click.CallbackAdapter
import app.click.SongListCallback
import app.media.SongCursorReader
import app.media.PlaylistViewModel
import app.media.data.MediaDaos
import app.media.data.PlaylistByTypeFlow
import app.media.data.PlaylistSongsFlow
import app.media.data.PlaylistSongsFlow2
import app.media.data.RandomSongsFlow
import app.media.data.ThirdPlaylistSongsFlow
import app.playlist2.PlaylistActionHandler
import app.ui.list.AlbumArtistAdapter
import app.ui.list.HomeFeatureAdapter
import app.ui.list.MusicListAdapter
import app.ui.list.StartSnapHelper
import com.oblator.mp3musicplayer.bean.Playlist
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Suspend coroutine that loads the four home playlists and binds every home list and button.
 */
internal suspend fun CoroutineScope.setupLibrary(fragment: SkeletonLoadingFragment) {
    // A missing playlist gives null. Later uses then fall back to playlist id 0, and the null
    // itself is passed on to the click listeners.
    val orDefault6: Playlist? = MediaDaos.instance.loadSongById(1)
    val orDefault7: Playlist? = MediaDaos.instance.loadSongById(2)
    val orDefault8: Playlist? = MediaDaos.instance.loadSongById(3)
    val orDefault9: Playlist? = MediaDaos.instance.loadSongById(4)

    // Every binding!! below throws if the fragment's view binding is null, so this setup must run
    // while the view exists.
    fragment.binding!!.fourthPlaylistHeader.setOnClickListener(PlaylistClickListener(orDefault9, fragment, 0))

    val songs1Adapter = MusicListAdapter(0)
    fragment.binding!!.firstPlaylistList.adapter = songs1Adapter
    (fragment.binding!!.firstPlaylistList.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
    // Only the first list's callback gets this item list; the other song lists get just their
    // adapter.
    val songs1Items = ArrayList<Any>()
    // observe is called after withContext returns, so it runs back on the caller's dispatcher.
    withContext(Dispatchers.IO, PlaylistSongsFlow(orDefault6?.playlistId ?: 0, null))
        .observe(fragment, CallbackAdapter(4, SongListCallback(fragment, songs1Items, songs1Adapter, 4)))

    val songs2Adapter = MusicListAdapter(0)
    fragment.binding!!.secondPlaylistList.adapter = songs2Adapter
    (fragment.binding!!.secondPlaylistList.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
    withContext(Dispatchers.IO, PlaylistSongsFlow2(orDefault7?.playlistId ?: 0, null))
        .observe(fragment, CallbackAdapter(4, HomeSongsListener(fragment = fragment, adapter = songs2Adapter, index = 0)))

    val songs3Adapter = MusicListAdapter(1)
    fragment.binding!!.thirdPlaylistList.adapter = songs3Adapter
    (fragment.binding!!.thirdPlaylistList.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
    withContext(Dispatchers.IO, ThirdPlaylistSongsFlow(orDefault8?.playlistId ?: 0, null))
        .observe(fragment, CallbackAdapter(4, HomeSongsListener(fragment = fragment, adapter = songs3Adapter, index = 1)))

    val songs4Adapter = MusicListAdapter(2)
    fragment.binding!!.fourthPlaylistList.adapter = songs4Adapter
    // One start-aligned snap helper, later moved to the random songs list as well
    val snapHelper = StartSnapHelper()
    snapHelper.scrollSpeed = 100.0f
    snapHelper.maxFlingDistance = -1
    snapHelper.maxFlingFraction = -1.0f
    snapHelper.scrollListener = androidx.recyclerview.widget.y_2(2, snapHelper)
    snapHelper.snapLastItem = false
    snapHelper.gravity = Gravity.START
    snapHelper.attachToRecyclerView(fragment.binding!!.fourthPlaylistList)
    // Unlike the other song lists, this source is requested on the caller's dispatcher rather than
    // through withContext(Dispatchers.IO).
    MediaDaos.instance.loadPlaylistById(orDefault9?.playlistId ?: 0)
        .observe(fragment, CallbackAdapter(4, HomeSongsListener(fragment = fragment, adapter = songs4Adapter, index = 2)))

    val playlistAdapter = HomeFeatureAdapter()
    fragment.binding!!.featureList.adapter = playlistAdapter
    (fragment.binding!!.featureList.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
    withContext(Dispatchers.IO, PlaylistByTypeFlow(5, null))
        .observe(fragment, CallbackAdapter(4, PlaylistActionHandler(viewModel = fragment, action = 6, adapter = playlistAdapter)))

    val artistAdapter = AlbumArtistAdapter(fragment.requireActivity(), 11, ShareClickListener(fragment, 1))
    fragment.binding!!.albumArtistList.adapter = artistAdapter
    (fragment.binding!!.albumArtistList.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
    // Each album/artist list gets its own view model and reader. The observer is attached before
    // loadSongs starts loading.
    val artistViewModel = PlaylistViewModel(SongCursorReader(fragment.requireActivity()))
    artistViewModel.itemsLiveData.observe(fragment, CallbackAdapter(4, HomeAlbumArtistListener(fragment = fragment, adapter = artistAdapter, type = 0)))
    artistViewModel.loadSongs(5)

    val artistAdapter2 = AlbumArtistAdapter(fragment.requireActivity(), 11, ShareClickListener(fragment, 0))
    fragment.binding!!.secondAlbumArtistList.adapter = artistAdapter2
    (fragment.binding!!.secondAlbumArtistList.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
    val artistViewModel2 = PlaylistViewModel(SongCursorReader(fragment.requireActivity()))
    artistViewModel2.itemsLiveData.observe(fragment, CallbackAdapter(4, HomeAlbumArtistListener(fragment = fragment, adapter = artistAdapter2, type = 1)))
    artistViewModel2.loadSongs(4)

    val songs5Adapter = MusicListAdapter(2)
    fragment.binding!!.randomSongsList.adapter = songs5Adapter
    (fragment.binding!!.randomSongsList.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
    snapHelper.attachToRecyclerView(fragment.binding!!.randomSongsList)
    withContext(Dispatchers.IO, RandomSongsFlow(9, null))
        .observe(fragment, CallbackAdapter(4, HomeSongsListener(fragment = fragment, adapter = songs5Adapter, index = 3)))

    // These indices are not in list order: fourthPlaylistMore passes 3 and thirdPlaylistMore
    // passes 4, while the fourth header above passes 0.
    fragment.binding!!.firstPlaylistMore.setOnClickListener(PlaylistClickListener(orDefault6, fragment, 1))
    fragment.binding!!.secondPlaylistMore.setOnClickListener(PlaylistClickListener(orDefault7, fragment, 2))
    fragment.binding!!.fourthPlaylistMore.setOnClickListener(PlaylistClickListener(orDefault9, fragment, 3))
    fragment.binding!!.thirdPlaylistMore.setOnClickListener(PlaylistClickListener(orDefault8, fragment, 4))
    fragment.binding!!.firstActionButton.setOnClickListener(HomeClickListener(fragment, 0))
    fragment.binding!!.secondActionButton.setOnClickListener(HomeClickListener(fragment, 1))
    fragment.binding!!.thirdActionButton.setOnClickListener(HomeClickListener(fragment, 2))
}
