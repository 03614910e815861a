/*
 * Inflates the playlist fragment layout and builds a FragmentPlaylistBinding from its child views,
 * in the shape of a generated view-binding inflate function. The layout is always inflated without
 * attaching, then added to parent only when asked, so attachToParent with a null parent fails with
 * a NullPointerException. Each required view is looked up in turn. The first one not found stops
 * the chain, and its resource name is reported in the thrown exception. The object itself is the
 * function value, exposed to Java as INFLATE.
 */
package app.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ui.binding.FragmentPlaylistBinding
import com.oblator.mp3musicplayer.R

object FragmentPlaylistBindingInflater : (
    LayoutInflater,
    ViewGroup?,
    Boolean
) -> FragmentPlaylistBinding {
    // The name RecyclerListFragment (Java) reads the inflater under.
    @JvmField
    val INFLATE: FragmentPlaylistBindingInflater = this

    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragmentPlaylistBinding {
        // Passing false stops inflate from attaching and makes it return the layout root rather
        // than parent, so the caller's flag is handled just below.
        val view = inflater.inflate(R.layout.fragment_playlist, parent, false)
        if (attachToParent) {
            parent!!.addView(view)
        }
        // Tracks the id being looked up so a missing view can be reported by name
        var missingId = R.id.cl_content
        // Each successful lookup moves missingId to the next id before that id is searched. For
        // example, if cl_content and cl_empty are found but fl_empty is not, missingId is fl_empty
        // when the chain falls through.
        val clContent = ViewBindings.findChildViewById<NestedScrollView>(view, R.id.cl_content)
        if (clContent != null) {
            missingId = R.id.cl_empty
            val clEmpty = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cl_empty)
            if (clEmpty != null) {
                missingId = R.id.fl_empty
                val flEmpty = ViewBindings.findChildViewById<FrameLayout>(view, R.id.fl_empty)
                if (flEmpty != null) {
                    missingId = R.id.iv_add_playlist
                    val ivAddPlaylist = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_add_playlist)
                    if (ivAddPlaylist != null) {
                        missingId = R.id.iv_empty
                        // iv_empty and tv_empty are only checked for presence; neither is passed
                        // to the binding constructor.
                        if (ViewBindings.findChildViewById<ImageView>(view, R.id.iv_empty) != null) {
                            missingId = R.id.iv_manage
                            val ivManage = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_manage)
                            if (ivManage != null) {
                                missingId = R.id.rv_my_playlists
                                val rvMyPlaylists = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_my_playlists)
                                if (rvMyPlaylists != null) {
                                    missingId = R.id.tv_empty
                                    if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_empty) != null) {
                                        missingId = R.id.tv_playlist_count
                                        val tvPlaylistCount = ViewBindings.findChildViewById<TextView>(view, R.id.tv_playlist_count)
                                        if (tvPlaylistCount != null) {
                                            missingId = R.id.tv_scan
                                            val tvScan = ViewBindings.findChildViewById<TextView>(view, R.id.tv_scan)
                                            if (tvScan != null) {
                                                // The cast expects the layout's top element to be a
                                                // FrameLayout; any other root type throws
                                                // ClassCastException here.
                                                return FragmentPlaylistBinding(view as FrameLayout, clContent, clEmpty, flEmpty, ivAddPlaylist, ivManage, rvMyPlaylists, tvPlaylistCount, tvScan)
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
        // getResourceName turns the numeric id into its full package:type/name form so the message
        // names the missing view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
