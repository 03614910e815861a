/*
 * Logs a search analytics event, then combines five repository searches. combine first emits once
 * every flow has emitted, then again whenever any flow changes, each time building and posting a
 * new result. The upstream runs on IO, and the call suspends until all five flows complete.
 */
package app.media

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.oblator.mp3musicplayer.AppContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn

suspend fun PlaylistViewModel.SearchAllJob(query: String) {
    val analytics = FirebaseAnalytics.getInstance(AppContext.getContext()!!)
    val bundle = Bundle()
    bundle.putString("user_search", "ok")
    analytics.logEvent("user_search", bundle)

    // Songs matched by title, album and artist, then playlists and videos
    combine(
        repository.searchSongsByName(query),
        repository.searchSongsByAlbum(query),
        repository.searchSongsByArtist(query),
        repository.searchPlaylists(query),
        repository.searchVideos(query)
    ) { songs, albums, artists, playlists, videos ->
        buildSearchResult(songs, albums, artists, playlists, videos)
    }
        .flowOn(Dispatchers.IO)
        .collect { updateSearchResult(it) }
}
