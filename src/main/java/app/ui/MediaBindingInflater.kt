/*
 * Inflates fragment_media and builds a FragmentMediaBinding only after checking that each required
 * child view exists. Lookups run in a fixed order, each nested inside the success of the one
 * before, so the first absent view ends the chain with an exception that names it. The layout is
 * always inflated detached and is added to the parent only when attach is true.
 */
package app.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import app.ui.binding.FragmentMediaBinding
import com.aimob.index_recyclerview.IndexFastScrollRecyclerView
import com.oblator.mp3musicplayer.R

internal object MediaBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentMediaBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): FragmentMediaBinding {
        val root = inflater.inflate(R.layout.fragment_media, parent, false)
        // With attach true the parent must be non-null, or the !! throws before any view is looked
        // up.
        if (attach) parent!!.addView(root)
        // Tracks the view that was looked up last, for the error message
        var missingId = R.id.cl_empty
        val clEmpty = ViewBindings.findChildViewById<ConstraintLayout>(root, R.id.cl_empty)
        if (clEmpty != null) {
            missingId = R.id.fl_empty
            val flEmpty = ViewBindings.findChildViewById<FrameLayout>(root, R.id.fl_empty)
            if (flEmpty != null) {
                missingId = R.id.iv_empty
                // iv_empty and tv_empty are only checked for presence and are not kept in the
                // binding, yet a layout lacking either still fails here.
                if (ViewBindings.findChildViewById<ImageView>(root, R.id.iv_empty) != null) {
                    missingId = R.id.iv_location
                    val ivLocation = ViewBindings.findChildViewById<ImageView>(root, R.id.iv_location)
                    if (ivLocation != null) {
                        missingId = R.id.rv_media
                        val rvMedia = ViewBindings.findChildViewById<IndexFastScrollRecyclerView>(root, R.id.rv_media)
                        if (rvMedia != null) {
                            missingId = R.id.swipeRefresh
                            val swipeRefresh = ViewBindings.findChildViewById<SwipeRefreshLayout>(root, R.id.swipeRefresh)
                            if (swipeRefresh != null) {
                                missingId = R.id.tv_empty
                                if (ViewBindings.findChildViewById<TextView>(root, R.id.tv_empty) != null) {
                                    missingId = R.id.tv_scan
                                    val tvScan = ViewBindings.findChildViewById<TextView>(root, R.id.tv_scan)
                                    if (tvScan != null) {
                                        // The root itself must be a ConstraintLayout, or this cast
                                        // throws even though every child was found.
                                        return FragmentMediaBinding(
                                            root as ConstraintLayout, clEmpty, flEmpty, ivLocation, rvMedia,
                                            swipeRefresh, tvScan
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId holds the ID set just before the failing lookup. If rv_media is absent, the
        // chain stops with missingId equal to R.id.rv_media, and the message carries that
        // resource's full name.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
