/*
 * Fills the add-to-playlist dialog's list. It builds a starting list holding a create-new entry
 * and, when present, the playlist of type 4, then wires a PlaylistAdapter and a height listener
 * onto the dialog's recycler view. Finally it observes the playlists of type 5 and hands them to
 * MultiLambda together with that starting list and the adapter. It must run while the dialog's
 * binding exists.
 */
package app.dialog

import app.click.CallbackAdapter
import com.oblator.mp3musicplayer.databinding.DialogAddListToPlaylistLayoutBinding
import app.player.flow.MultiLambda
import app.lambda.SelectionChangeListener
import androidx.lifecycle.LiveData
import app.media.data.MediaDaos
import app.media.data.PlaylistByTypeFlow
import app.ui.list.PlaylistAdapter
import com.oblator.mp3musicplayer.R
import com.oblator.mp3musicplayer.bean.Playlist
import com.oblator.mp3musicplayer.bean.PlaylistWithSong
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PlaylistSelectionLoader(
    private val dialog: AddToPlaylistDialog
) {

    suspend fun load() {
        val favoritePlaylist: Playlist? = MediaDaos.getPlaylistByType(4)
        val resultList: ArrayList<Playlist> = ArrayList<Playlist>()
        val createNewText = dialog.getResources().getString(R.string.create_new_playlist)
        // The create-new entry always comes first and carries id -1.
        resultList.add(Playlist(createNewText, -1))
        if (favoritePlaylist != null) {
            val playlistWithSong: PlaylistWithSong = MediaDaos.getPlaylistWithSong(favoritePlaylist.playlistId)
            // alreadyHave is true only when every song in dialog.songs is already in that
            // playlist; with an empty dialog.songs containsAll returns true.
            favoritePlaylist.alreadyHave = playlistWithSong.songs.containsAll(dialog.songs)
            resultList.add(favoritePlaylist)
        }
        val adapter: PlaylistAdapter = PlaylistAdapter(
            SelectionChangeListener(7, dialog),
            PlaylistClickHandler.AddToPlaylist(dialog),
            false, true, 4
        )
        // The cast requires the dialog's binding to be a DialogAddListToPlaylistLayoutBinding.
        val binding = dialog.binding as DialogAddListToPlaylistLayoutBinding
        binding.recyclerView.getViewTreeObserver()
            .addOnGlobalLayoutListener(
                HeightLimitListener(dialog)
            )
        binding.recyclerView.setAdapter(adapter)
        // Only the fetch runs on IO. Observation is registered on the calling context and follows
        // the activity's lifecycle, and it builds on the prefilled resultList with the user's own
        // playlists (type 5).
        (withContext(Dispatchers.IO) { MediaDaos.run(PlaylistByTypeFlow(5, null)) } as LiveData<List<Playlist>>).observe(
            dialog.requireActivity(),
            CallbackAdapter(
                MultiLambda(
                    dialog,
                    resultList,
                    adapter,
                    3
                )
            )
        )
    }
}
