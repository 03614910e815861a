/*
 * Builds a SongInfoDialogBinding from the song info layout, which pairs a label text view with a
 * content text view for each of title, artist, album, genre, duration, size and location, plus
 * edit and ok buttons. Inflation never attaches directly; the root joins viewGroup only when
 * attachToParent is true. Each lookup throws a NullPointerException with the resource name when
 * its view is missing, so a layout change that drops an ID fails at inflation rather than later.
 * Only the buttons and the content views reach the binding.
 */
package app.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.SongInfoDialogBinding
import com.oblator.mp3musicplayer.R

/*
DialogSongInfoLayoutBinding
* */
object SongInfoDialogInflater {

    /**
     * Callers use this field as the factory, since inflate itself is private.
     */
    @JvmField
    val INFLATER: (LayoutInflater, ViewGroup?, Boolean) -> SongInfoDialogBinding = ::inflate

    private fun inflate(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, attachToParent: Boolean) : SongInfoDialogBinding  {
        // viewGroup supplies layout params for the root even though false keeps it unattached
        // here.
        val inflate = layoutInflater!!.inflate(R.layout.dialog_song_info_layout, viewGroup, false)
        if (attachToParent) {
            // Requires a non-null viewGroup when attachToParent is true; with false, a null
            // viewGroup is accepted.
            viewGroup!!.addView(inflate)
        }
        // Lookups run in a fixed order, so the first missing ID in this order is the one named in
        // the exception.
        val btnEdit = inflate.findViewById<Button>(R.id.btn_edit) ?: throw NullPointerException("Missing required view with ID: ${inflate.getResources().getResourceName(R.id.btn_edit)}")
        val btnOk = inflate.findViewById<Button>(R.id.btn_ok) ?: throw NullPointerException("Missing required view with ID: ${inflate.getResources().getResourceName(R.id.btn_ok)}")
        // Label views such as this one are checked for presence and then dropped; only the
        // matching content views are stored.
        inflate.findViewById<TextView>(R.id.tv_album) ?: throw NullPointerException("Missing required view with ID: ${inflate.getResources().getResourceName(R.id.tv_album)}")
        val tvAlbumContent = inflate.findViewById<TextView>(R.id.tv_album_content) ?: throw NullPointerException("Missing required view with ID: ${inflate.getResources().getResourceName(R.id.tv_album_content)}")
        inflate.findViewById<TextView>(R.id.tv_artist) ?: throw NullPointerException("Missing required view with ID: ${inflate.getResources().getResourceName(R.id.tv_artist)}")
        val tvArtistContent = inflate.findViewById<TextView>(R.id.tv_artist_content) ?: throw NullPointerException("Missing required view with ID: ${inflate.getResources().getResourceName(R.id.tv_artist_content)}")
        inflate.findViewById<TextView>(R.id.tv_duration) ?: throw NullPointerException("Missing required view with ID: ${inflate.getResources().getResourceName(R.id.tv_duration)}")
        val tvDurationContent = inflate.findViewById<TextView>(R.id.tv_duration_content) ?: throw NullPointerException("Missing required view with ID: ${inflate.getResources().getResourceName(R.id.tv_duration_content)}")
        inflate.findViewById<TextView>(R.id.tv_genre) ?: throw NullPointerException("Missing required view with ID: ${inflate.getResources().getResourceName(R.id.tv_genre)}")
        val tvGenreContent = inflate.findViewById<TextView>(R.id.tv_genre_content) ?: throw NullPointerException("Missing required view with ID: ${inflate.getResources().getResourceName(R.id.tv_genre_content)}")
        inflate.findViewById<TextView>(R.id.tv_location) ?: throw NullPointerException("Missing required view with ID: ${inflate.getResources().getResourceName(R.id.tv_location)}")
        val tvLocationContent = inflate.findViewById<TextView>(R.id.tv_location_content) ?: throw NullPointerException("Missing required view with ID: ${inflate.getResources().getResourceName(R.id.tv_location_content)}")
        inflate.findViewById<TextView>(R.id.tv_size) ?: throw NullPointerException("Missing required view with ID: ${inflate.getResources().getResourceName(R.id.tv_size)}")
        val tvSizeContent = inflate.findViewById<TextView>(R.id.tv_size_content) ?: throw NullPointerException("Missing required view with ID: ${inflate.getResources().getResourceName(R.id.tv_size_content)}")
        // The dialog title and the title label are likewise only verified.
        inflate.findViewById<TextView>(R.id.tv_song_info_dialog_title) ?: throw NullPointerException("Missing required view with ID: ${inflate.getResources().getResourceName(R.id.tv_song_info_dialog_title)}")
        inflate.findViewById<TextView>(R.id.tv_title) ?: throw NullPointerException("Missing required view with ID: ${inflate.getResources().getResourceName(R.id.tv_title)}")
        val tvTitleContent = inflate.findViewById<TextView>(R.id.tv_title_content) ?: throw NullPointerException("Missing required view with ID: ${inflate.getResources().getResourceName(R.id.tv_title_content)}")
        // The cast requires the layout root to be a ConstraintLayout; a different root type throws
        // ClassCastException.
        return SongInfoDialogBinding(
            rootView = inflate as ConstraintLayout,
            btnEdit = btnEdit,
            btnOk = btnOk,
            tvAlbumContent = tvAlbumContent,
            tvArtistContent = tvArtistContent,
            tvDurationContent = tvDurationContent,
            tvGenreContent = tvGenreContent,
            tvLocationContent = tvLocationContent,
            tvSizeContent = tvSizeContent,
            tvTitleContent = tvTitleContent
        )
    }
}
