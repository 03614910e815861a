/*
 * Fills a bottom-sheet header from one media bean (a folder, album, artist or genre) and sends its
 * action buttons to click listeners that each carry a fixed index. initView checks the bean's
 * runtime type and records it in headerType. It then sets the cover, title and subtitle, and hides
 * the edit and cover controls that the type does not support. collectSongs turns any of those
 * beans into a song list without needing a fragment instance. Two activity-result launchers, each
 * paired with an EditResultHandler index, are registered while the fragment is constructed, and
 * the three optional callbacks are exposed under the onInfoEdited, onItemSelected and
 * onCoverPicked names.
 */
package app.dialog

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.activity.result.contract.ActivityResultContracts
import com.google.android.material.shape.AbsoluteCornerSize
import com.google.android.material.shape.ShapeAppearanceModel
import com.oblator.mp3musicplayer.databinding.DialogArtistMoreBinding
import app.media3.ArtworkLoader
import com.oblator.mp3musicplayer.R
import com.oblator.mp3musicplayer.bean.Album
import com.oblator.mp3musicplayer.bean.Artist
import com.oblator.mp3musicplayer.bean.Folder
import com.oblator.mp3musicplayer.bean.Genres
import com.oblator.mp3musicplayer.bean.Song
import java.util.ArrayList

/**
 * 专辑/艺术家 头部操作
 */
class HeaderFragment(
    val bean: Any,
    val listener1: ((Any?) -> Any?)? = null,
    val listener2: ((Any?) -> Any?)? = null,
    val listener3: ((Any?) -> Any?)? = null,
) : BaseBottomSheetDialogFragment<DialogArtistMoreBinding>(ArtistMoreInflater) {

    /**
     * The system recreates fragments through a no-argument constructor; this one wraps an Album
     * built from 0L and an empty song list, so collectSongs on it returns an empty list and all
     * three callbacks are null.
     */
    constructor() : this(Album(0L, songs = emptyList()))

    companion object {
        // Folders, albums and genres return their own songs list directly, artists get a new list
        // assembled from their albums, and any other type yields an empty list.
        fun collectSongs(data: Any): List<Song> {
            return when (data) {
                is Folder -> {
                    data.songs
                }
                is Album -> {
                    data.songs
                }
                is Artist -> {
                    // Album order is kept: an artist whose albums have 3 and 2 songs gives 5
                    // songs, with the first album's 3 first; an artist with no albums gives an
                    // empty list.
                    val albums = data.albums
                    val songs = ArrayList<Song>()
                    for (album in albums) {
                        val albumSongs = album.songs
                        songs.addAll(albumSongs)
                    }
                    songs
                }
                is Genres -> {
                    data.songs
                }
                else -> {
                    emptyList()
                }
            }
        }
    }

    /**
     * Both launchers are created in property initializers, so registration happens during
     * construction, which the Activity Result API requires before the fragment is STARTED; the two
     * handlers differ only in the index passed, 0 here and 1 below.
     */
    val coverPickLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), EditResultHandler(this, 0))

    val imagePickLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), EditResultHandler(this, 1))

    /**
     * The values are 0 for a folder, 1 for an album, 2 for an artist and 3 for a genre, set only
     * by initView; it reads 0 before initView runs and stays 0 when the bean is none of the four
     * types.
     */
    var headerType: Int = 0

    // The constructor callbacks: edited album/artist, item action (delete), picked cover path.
    val onInfoEdited get() = listener1
    val onItemSelected get() = listener2
    val onCoverPicked get() = listener3
    /**
     * type and sourceType both read headerType, so they always agree.
     */
    val type get() = headerType
    val sourceType get() = headerType

    /**
     * Needs binding to be ready; a bean of any type outside the four branches leaves the default
     * layout untouched, while the buttons below still get listeners.
     */
    override fun initView() {
        // Set data based on type and adjust layout visibility
        val bean = this.bean as Any
        when (bean) {
            is Folder -> {
                headerType = 0
                binding.imgCover.setShapeAppearanceModel(
                    ShapeAppearanceModel().withCornerSize(AbsoluteCornerSize(16f))
                )

                binding.imgCover.setImageResource(R.drawable.ic_default_folders)

                val folderName = bean.folderName
                binding.tvName.text = folderName

                // A folder with 12 songs at /music/rock shows "12 · /music/rock", with a middle
                // dot as separator.
                val subHeaderText =
                    "${bean.songCount} \u00B7 ${bean.folderPath}"
                binding.tvSubtitle.text = subHeaderText

                // Hide unnecessary buttons for folder view
                binding.editDivider.visibility = View.GONE
                // Folders offer no editing or cover change, so the divider and both controls are
                // removed from the layout.
                binding.changeCover.visibility = View.GONE
                binding.editInfo.visibility = View.GONE
            }

            is Album -> {
                headerType = 1
                binding.imgCover.setShapeAppearanceModel(
                    ShapeAppearanceModel().withCornerSize(AbsoluteCornerSize(16f))
                )

                // The cast needs the host to be an AppCompatActivity and throws ClassCastException
                // otherwise; the default album drawable is passed alongside the target view.
                ArtworkLoader.loadAlbumArt(
                    requireActivity() as AppCompatActivity, bean,
                    binding.imgCover, R.drawable.ic_default_albums,
                    null, null
                )

                binding.tvName.text = bean.albumName

                val artistName = bean.artistName
                binding.tvSubtitle.text = artistName
            }

            is Artist -> {
                // Artists keep the edit-info button and its divider; only the cover change is
                // hidden.
                headerType = 2
                // For artist view, hide the change-cover button
                binding.changeCover.visibility = View.GONE

                // Get artist image using ArtworkLoader
                ArtworkLoader.loadArtistImage(
                    requireActivity() as AppCompatActivity, bean,
                    binding.imgCover
                )

                val artistName = bean.artistName
                binding.tvName.text = artistName

                val songCount = bean.songCount
                // The plural strings are used only for counts above 1, so a count of 0 or 1 takes
                // the singular form.
                val songText =
                    if (bean.songCount > 1) {
                        resources.getString(R.string.songs)
                    } else {
                        resources.getString(R.string.song)
                    }

                val albumCount = bean.albumCount
                val albumText =
                    if (bean.albumCount > 1) {
                        resources.getString(R.string.albums)
                    } else {
                        resources.getString(R.string.album)
                    }

                val subHeaderText: StringBuilder
                subHeaderText = StringBuilder()
                // With 2 albums and 1 song, the subtitle reads "2 <albums> · 1 <song>", using the
                // strings picked above.
                subHeaderText.append(albumCount).append(" ").append(albumText).append(" \u00B7 ")
                    .append(songCount).append(" ").append(songText)
                binding.tvSubtitle.text = subHeaderText.toString()
            }

            is Genres -> {
                headerType = 3
                binding.imgCover.setShapeAppearanceModel(
                    ShapeAppearanceModel().withCornerSize(AbsoluteCornerSize(16f))
                )

                binding.imgCover.setImageResource(R.drawable.ic_default_genres)

                val genresName = bean.genresName
                binding.tvName.text = genresName

                val size = bean.songCount
                // Genres show only the bare song count, such as "7", with no label.
                binding.tvSubtitle.text = "$size"

                binding.editDivider.visibility = View.GONE
                binding.changeCover.visibility = View.GONE
                binding.editInfo.visibility = View.GONE
            }
        }

        // Set up click listeners
        binding.btnPlay.setOnClickListener(PlayerMoreClickListener(this, 0))

        // Each button gets its own PlayerMoreClickListener with a fixed index, from 0 for play to
        // 6 for delete, in the order set here; hidden buttons keep their listeners but, being
        // GONE, cannot be tapped.
        binding.btnPlayNext.setOnClickListener(PlayerMoreClickListener(this, 1))

        binding.addToPlaylist.setOnClickListener(PlayerMoreClickListener(this, 2))

        binding.addToQueue.setOnClickListener(PlayerMoreClickListener(this, 3))

        binding.editInfo.setOnClickListener(PlayerMoreClickListener(this, 4))

        binding.changeCover.setOnClickListener(PlayerMoreClickListener(this, 5))

        binding.delete.setOnClickListener(PlayerMoreClickListener(this, 6))
    }

}
