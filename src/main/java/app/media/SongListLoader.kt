package app.media

import app.media3.AppPrefs
import app.media3.ArtworkLoader
import app.player.flow.FlowStage
import app.player.flow.UiCallback
import com.oblator.mp3musicplayer.bean.Folder
import com.oblator.mp3musicplayer.bean.Genres
import com.oblator.mp3musicplayer.bean.Song
import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns the saved song list into the list of one library category before passing it on:
 * 2 songs (in the saved song order), 3 folders, 4 albums, 5 artists, 6 genres. Any other
 * category passes the list through unchanged.
 */
class SongListLoader(
    private val downstream: FlowCollector<Any?>,
    private val category: Int,
    private val kind: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val songs = value as List<Song>
        when (category) {
            2 -> downstream.emit(ArtworkLoader.sortSongs(AppPrefs.getColorIndex(), songs))
            3 -> downstream.emit(songs.groupBy { it.folderId }.map { (id, list) ->
                Folder(id, false, list.first().folderName, list) })
            // Albums and artists are grouped the same way FlowStage groups them, then put in the
            // saved order of their tab's sort sheet.
            4 -> FlowStage({ downstream.emit(UiCallback.sortedItems(4, AppPrefs.prefs.getInt("BASE_KEY2", 13), it as List<Any?>)) }, 3).emit(songs)
            5 -> FlowStage({ downstream.emit(UiCallback.sortedItems(5, AppPrefs.prefs.getInt("BASE_KEY3", 15), it as List<Any?>)) }, 4).emit(songs)
            6 -> downstream.emit(songs.groupBy { it.genre }.map { (name, list) ->
                Genres(list.first().genreId, false, name, list) })
            else -> downstream.emit(songs)
        }
    }
}
