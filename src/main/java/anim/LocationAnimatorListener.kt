package anim

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import app.ui.list.LinearItemViewHolder
import app.ui.list.MediaListAdapter

/**
 * Ends the locate flash on the playing song's row: the location mark is hidden again and the
 * adapter stops flashing until the locate button is pressed again.
 */
class LocationAnimatorListener(
    private val holder: LinearItemViewHolder,
    private val adapter: MediaListAdapter,
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        holder.binding.tagImage.visibility = View.GONE
        adapter.locationAnimEnabled = false
    }
}
