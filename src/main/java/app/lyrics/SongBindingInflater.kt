/*
 * Builds a FragmentSongBinding by hand from the fragment_song layout. It inflates the layout and
 * attaches it if asked, then looks up each required child by id in a fixed order. Each lookup gets
 * its own nested null check, so reaching the constructor shows that every required view was found.
 * The first lookup that fails drops out of the nesting to a single throw that names the missing
 * id. Only shuffle_click may be absent.
 */
package app.lyrics

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSeekBar
import android.view.View
import androidx.viewbinding.ViewBindings
import com.oblator.mp3musicplayer.R
import com.oblator.mp3musicplayer.databinding.FragmentSongBinding
import com.oblator.mp3musicplayer.view.SquareImage

class SongBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentSongBinding {

    override fun invoke(inflater: LayoutInflater, root: ViewGroup?, attachToRoot: Boolean): FragmentSongBinding {
        // The layout is inflated with attachToRoot false even when attaching is wanted, so the
        // returned view is always the layout's own root and never the parent; root is still passed
        // so the layout params come from it.
        val rootView = inflater.inflate(R.layout.fragment_song, root, false)
        if (attachToRoot) {
            // Attaching needs a parent, so attachToRoot true with a null root throws here, before
            // any lookup runs.
            root!!.addView(rootView)
        }
        // id tracks the view being looked up so a missing one can be reported
        var id = R.id.add_to_list
        // Each lookup searches rootView's descendants. This order also decides which id the
        // message names when several views are missing, since only the first failure is reported.
        val add_to_list = ViewBindings.findChildViewById<ImageView>(rootView, id)
        if (add_to_list != null) {
            id = R.id.clock
            val clock = ViewBindings.findChildViewById<LinearLayout>(rootView, id)
            if (clock != null) {
                id = R.id.equalizer
                val equalizer = ViewBindings.findChildViewById<ImageView>(rootView, id)
                if (equalizer != null) {
                    id = R.id.img_cover
                    val img_cover = ViewBindings.findChildViewById<SquareImage>(rootView, id)
                    if (img_cover != null) {
                        id = R.id.img_fav
                        val img_fav = ViewBindings.findChildViewById<ImageView>(rootView, id)
                        if (img_fav != null) {
                            id = R.id.next
                            val next = ViewBindings.findChildViewById<View>(rootView, id)
                            if (next != null) {
                                id = R.id.play_pause
                                // next, play_pause and previous are only required to be Views, so
                                // any widget type passes here; this is why callers cast play_pause
                                // to ImageView before setting its image.
                                val play_pause = ViewBindings.findChildViewById<View>(rootView, id)
                                if (play_pause != null) {
                                    id = R.id.play_seekbar
                                    val play_seekbar = ViewBindings.findChildViewById<AppCompatSeekBar>(rootView, id)
                                    if (play_seekbar != null) {
                                        id = R.id.previous
                                        val previous = ViewBindings.findChildViewById<View>(rootView, id)
                                        if (previous != null) {
                                            id = R.id.queue
                                            val queue = ViewBindings.findChildViewById<ImageView>(rootView, id)
                                            if (queue != null) {
                                                id = R.id.repeat
                                                val repeat = ViewBindings.findChildViewById<ImageView>(rootView, id)
                                                if (repeat != null) {
                                                    id = R.id.shuffle
                                                    val shuffle = ViewBindings.findChildViewById<ImageView>(rootView, id)
                                                    if (shuffle != null) {
                                                        // Optional view, may be absent from the layout
                                                        val shuffle_click = ViewBindings.findChildViewById<ImageView>(rootView, R.id.shuffle_click)
                                                        // The optional lookup above uses its id directly and
                                                        // leaves id unchanged, so any failure reported from
                                                        // here on names a required view and never
                                                        // shuffle_click.
                                                        id = R.id.tv_count_millis
                                                        val tv_count_millis = ViewBindings.findChildViewById<TextView>(rootView, id)
                                                        if (tv_count_millis != null) {
                                                            id = R.id.tv_play_last_time
                                                            val tv_play_last_time = ViewBindings.findChildViewById<TextView>(rootView, id)
                                                            if (tv_play_last_time != null) {
                                                                id = R.id.tv_play_time
                                                                val tv_play_time = ViewBindings.findChildViewById<TextView>(rootView, id)
                                                                if (tv_play_time != null) {
                                                                    id = R.id.tv_song_artist
                                                                    val tv_song_artist = ViewBindings.findChildViewById<TextView>(rootView, id)
                                                                    if (tv_song_artist != null) {
                                                                        id = R.id.tv_song_name
                                                                        val tv_song_name = ViewBindings.findChildViewById<TextView>(rootView, id)
                                                                        if (tv_song_name != null) {
                                                                            // The root is cast to LinearLayout, so a layout
                                                                            // whose top element has another type fails here with
                                                                            // a ClassCastException, after all the lookups have
                                                                            // passed. Arguments are positional and must follow
                                                                            // FragmentSongBinding's parameter order; swapping
                                                                            // two views of the same type would still compile but
                                                                            // would bind the wrong view.
                                                                            return FragmentSongBinding(
                                                                                rootView as LinearLayout,
                                                add_to_list,
                                                clock,
                                                equalizer,
                                                img_cover,
                                                img_fav,
                                                next,
                                                play_pause,
                                                play_seekbar,
                                                previous,
                                                queue,
                                                repeat,
                                                shuffle,
                                                shuffle_click,
                                                tv_count_millis,
                                                tv_play_last_time,
                                                tv_play_time,
                                                tv_song_artist,
                                                tv_song_name
                                                                            )
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a check has failed, and id then holds that view's id. For example, if
        // img_cover is found but img_fav is not, id was last set to R.id.img_fav, and
        // getResourceName gives its package-qualified name ending in id/img_fav.
        throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(id)))
    }
}
