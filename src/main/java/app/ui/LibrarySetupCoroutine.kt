/*
 * Fills the home screen by fetching four playlists by fixed ids, giving each home list an adapter
 * and an observer on its live data, and wiring the favourite button and the "more" links. Most
 * live data is built on Dispatchers.IO, while observing and view changes run back in the calling
 * context. Two PlaylistViewModel instances feed the artist and album rows. The four playlists
 * fetched first feed both the song queries, through their playlistId, and the click listeners, so
 * they are loaded before any list is bound.
 */
package app.ui

import android.view.Gravity
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.click.CallbackAdapter
import app.media.SongCursorReader
import app.media.PlaylistViewModel
import app.media.data.MediaDaos
import app.media.data.PlaylistByTypeFlow
import app.media.data.PlaylistSongsFlow
import app.media.data.PlaylistSongsFlow2
import app.media.data.RandomSongsFlow
import app.media.data.SongsByPlaylistCoroutine as ThirdPlaylistSongsFlow
import app.player.flow.MultiLambda
import app.playlist2.PlaylistActionHandler
import app.ui.list.AlbumArtistAdapter
import app.ui.list.HomeFeatureAdapter
import app.ui.list.MusicListAdapter
import app.ui.list.StartSnapHelper
import com.oblator.mp3musicplayer.bean.Playlist
import com.oblator.mp3musicplayer.bean.Song
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Suspend coroutine that loads the four home playlists and binds every home list and button.
 */
internal suspend fun CoroutineScope.setupLibrary(fragment: SkeletonLoadingFragment) {
    // Each result may be null; every later use falls back to playlist id 0 or hands the nullable
    // playlist to a click listener.
    val orDefault6: Playlist? = MediaDaos.loadSongById(1)
    val orDefault7: Playlist? = MediaDaos.loadSongById(2)
    val orDefault8: Playlist? = MediaDaos.loadSongById(3)
    val orDefault9: Playlist? = MediaDaos.loadSongById(4)

    // The favourite button and the favourites "more" link both get the playlist loaded with id 4.
    fragment.binding!!.flFavourite.setOnClickListener(PlaylistClickListener(orDefault9, fragment, 0))

    val songs1Adapter = MusicListAdapter(0)
    fragment.binding!!.rvRecentlyAdded.adapter = songs1Adapter
    (fragment.binding!!.rvRecentlyAdded.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
    // This list is created once and passed to MultiLambda with the adapter; no other row keeps its
    // own item list here.
    val songs1Items = ArrayList<Any>()
    (withContext(Dispatchers.IO) { MediaDaos.run(PlaylistSongsFlow(orDefault6?.playlistId ?: 0, null)) } as LiveData<List<Song>>)
        .observe(fragment, CallbackAdapter(4, MultiLambda(fragment, songs1Items, songs1Adapter, 4)))

    val songs2Adapter = MusicListAdapter(0)
    // Every binding access asserts non-null, and each IO switch suspends between steps, so a
    // binding cleared meanwhile ends the setup with a NullPointerException.
    fragment.binding!!.rvRecentlyPlayed.adapter = songs2Adapter
    (fragment.binding!!.rvRecentlyPlayed.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
    (withContext(Dispatchers.IO) { MediaDaos.run(PlaylistSongsFlow2(orDefault7?.playlistId ?: 0, null)) } as LiveData<Any?>)
        .observe(fragment, CallbackAdapter(4, HomeSongsListener(fragment, songs2Adapter, 0)))

    val songs3Adapter = MusicListAdapter(1)
    fragment.binding!!.rvMostPlayed.adapter = songs3Adapter
    (fragment.binding!!.rvMostPlayed.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
    (withContext(Dispatchers.IO) { MediaDaos.run(ThirdPlaylistSongsFlow(orDefault8?.playlistId ?: 0, null)) } as LiveData<Any?>)
        .observe(fragment, CallbackAdapter(4, HomeSongsListener(fragment, songs3Adapter, 1)))

    val songs4Adapter = MusicListAdapter(2)
    fragment.binding!!.rvMyFavourite.adapter = songs4Adapter
    // A start-aligned snap helper for the favourites list; the random songs list gets its own
    attachStartSnapHelper(fragment.binding!!.rvMyFavourite)
    // Unlike the other lists, the favourites list keeps its item animator settings, and its live
    // data is fetched directly without switching to Dispatchers.IO.
    MediaDaos.loadPlaylistById(orDefault9?.playlistId ?: 0)
        .observe(fragment, CallbackAdapter(4, HomeSongsListener(fragment, songs4Adapter, 2)))

    val playlistAdapter = HomeFeatureAdapter()
    fragment.binding!!.rvFeaturedPlaylists.adapter = playlistAdapter
    (fragment.binding!!.rvFeaturedPlaylists.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
    (withContext(Dispatchers.IO) { MediaDaos.run(PlaylistByTypeFlow(5, null)) } as LiveData<Any?>)
        .observe(fragment, CallbackAdapter(4, PlaylistActionHandler(fragment, 6, playlistAdapter)))

    // Artists and albums share the adapter type; the ShareClickListener argument (1 here, 0 for
    // albums) and the HomeAlbumArtistListener index keep the two rows apart.
    val artistAdapter = AlbumArtistAdapter(fragment.requireActivity(), 11, ShareClickListener(fragment, 1))
    fragment.binding!!.rvFeaturedArtists.adapter = artistAdapter
    (fragment.binding!!.rvFeaturedArtists.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
    val artistViewModel = PlaylistViewModel(SongCursorReader(fragment.requireActivity()))
    artistViewModel.items.observe(fragment, CallbackAdapter(4, HomeAlbumArtistListener(fragment, artistAdapter, 0)))
    artistViewModel.loadSongs(5)

    val artistAdapter2 = AlbumArtistAdapter(fragment.requireActivity(), 11, ShareClickListener(fragment, 0))
    fragment.binding!!.rvFeaturedAlbums.adapter = artistAdapter2
    (fragment.binding!!.rvFeaturedAlbums.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
    val artistViewModel2 = PlaylistViewModel(SongCursorReader(fragment.requireActivity()))
    artistViewModel2.items.observe(fragment, CallbackAdapter(4, HomeAlbumArtistListener(fragment, artistAdapter2, 1)))
    artistViewModel2.loadSongs(4)

    // Featured songs use the same MusicListAdapter mode as the favourites list (2) and also get a
    // start snap helper.
    val songs5Adapter = MusicListAdapter(2)
    fragment.binding!!.rvFeaturedSongs.adapter = songs5Adapter
    (fragment.binding!!.rvFeaturedSongs.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
    attachStartSnapHelper(fragment.binding!!.rvFeaturedSongs)
    (withContext(Dispatchers.IO) { MediaDaos.run(RandomSongsFlow(9, null)) } as LiveData<Any?>)
        .observe(fragment, CallbackAdapter(4, HomeSongsListener(fragment, songs5Adapter, 3)))

    // Each "more" link gets the playlist its list was loaded from plus a distinct index from 1 to
    // 4; the three featured links use HomeClickListener with 0 to 2 instead.
    fragment.binding!!.tvMoreRencentlyAdded.setOnClickListener(PlaylistClickListener(orDefault6, fragment, 1))
    fragment.binding!!.tvMoreRencentlyPlayed.setOnClickListener(PlaylistClickListener(orDefault7, fragment, 2))
    fragment.binding!!.tvMoreMyFavourite.setOnClickListener(PlaylistClickListener(orDefault9, fragment, 3))
    fragment.binding!!.tvMoreMostPlayed.setOnClickListener(PlaylistClickListener(orDefault8, fragment, 4))
    fragment.binding!!.tvMoreFeaturedPlaylists.setOnClickListener(HomeClickListener(fragment, 0))
    fragment.binding!!.tvMoreFeaturedArtists.setOnClickListener(HomeClickListener(fragment, 1))
    fragment.binding!!.tvMoreFeaturedAlbums.setOnClickListener(HomeClickListener(fragment, 2))
}

// A snap helper serves one list, so each list gets its own.
private fun attachStartSnapHelper(list: RecyclerView) {
    // The scroll listener is built from this helper's own inner class, so it belongs to this
    // helper and not to any other list's.
    val snapHelper = StartSnapHelper()
    snapHelper.scrollSpeed = 100.0f
    snapHelper.maxFlingDistance = -1
    snapHelper.maxFlingFraction = -1.0f
    snapHelper.scrollListener = snapHelper.SnapScrollListener()
    snapHelper.snapLastItem = false
    snapHelper.gravity = Gravity.START
    snapHelper.attachToRecyclerView(list)
}
