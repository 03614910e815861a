/*
 * Inflates R.layout.dialog_stop_time_running, requires all five looked-up views and wraps them in
 * a SongBinding with the ConstraintLayout root; the shared INFLATER is called like a generated
 * inflate(inflater, parent, attach).
 */
package app.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.oblator.mp3musicplayer.R
import app.ui.binding.SongBinding

/**
 * Builds a SongBinding from R.layout.dialog_stop_time_running. The binding keeps
 * the end, reset, close and stop-time views.
 */
class StopTimeRunningInflater : Function3<LayoutInflater, ViewGroup?, Boolean, SongBinding> {

    companion object {

        @JvmField
        val INFLATER =
            StopTimeRunningInflater()
    }

    override fun invoke(
        inflater: LayoutInflater,
        group: ViewGroup?,
        addToGroup: Boolean
    ): SongBinding {
        // Not attaching during inflate keeps the return value as the layout root; the optional
        // addView then attaches it, and a null group with addToGroup true fails at group!!.
        val root = inflater.inflate(R.layout.dialog_stop_time_running, group, false)
        if (addToGroup) {
            group!!.addView(root)
        }

        var id: Int

        id = R.id.btn_end
        val binding_btnEnd = ViewBindings.findChildViewById<Button>(root, id) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")

        id = R.id.btn_reset
        val binding_btnReset = ViewBindings.findChildViewById<Button>(root, id) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")

        id = R.id.img_close
        val binding_imgClose = ViewBindings.findChildViewById<ImageView>(root, id) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")

        id = R.id.tv_simple_dialog_title
        // The title must exist as well; like every lookup here, it throws NullPointerException
        // naming the missing ID.
        val binding_tvSimpleDialogTitle = ViewBindings.findChildViewById<TextView>(root, id) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")

        id = R.id.tv_stop_time
        val binding_tvStopTime = ViewBindings.findChildViewById<TextView>(root, id) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")

        // Views are passed by position, so the two buttons must stay in end-then-reset order; the
        // root cast throws ClassCastException for a root that is not a ConstraintLayout.
        return SongBinding(
            root as ConstraintLayout,
            binding_btnEnd,
            binding_btnReset,
            binding_imgClose,
            binding_tvStopTime
        )
    }
}
