/*
 * Builds the play-speed dialog binding by hand: it inflates the layout, looks up each required
 * view by ID, and stops with a NullPointerException that names the missing resource. The object is
 * itself a (LayoutInflater, ViewGroup?, Boolean) function, so it can be passed wherever that
 * inflate factory is expected.
 */
package app.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import com.oblator.mp3musicplayer.R
import app.ui.binding.DialogSpeedBinding

object PlaySpeedBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> DialogSpeedBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): DialogSpeedBinding {
        // Inflation never attaches the view here. When attachToParent is true, the view is added
        // to parent afterwards, and a null parent just skips that add.
        val view = inflater.inflate(R.layout.dialog_play_speed, parent, false)
        if (attachToParent) parent?.addView(view)

        // Views that must exist in the layout but are not kept in the binding
        view.findViewById<LinearLayout>(R.id.ll_speed)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.ll_speed))
        // Lookups run one after another, and the first missing ID throws, so views checked after
        // it are never looked up.
        val seekbar: AppCompatSeekBar =
            view.findViewById(R.id.seekbar) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.seekbar))
        val tv05: TextView =
            view.findViewById(R.id.tv_0_5) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_0_5))
        val tv10: TextView =
            view.findViewById(R.id.tv_1_0) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_1_0))
        val tv15: TextView =
            view.findViewById(R.id.tv_1_5) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_1_5))
        val tv20: TextView =
            view.findViewById(R.id.tv_2_0) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_2_0))
        view.findViewById<TextView>(R.id.tv_end)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_end))
        view.findViewById<TextView>(R.id.tv_start)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_start))
        val tvPlaySpeed: TextView =
            view.findViewById(R.id.tv_title_play_speed) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_title_play_speed))

        // The root is cast to ConstraintLayout, so a layout with any other root type fails here
        // with a ClassCastException. The arguments must follow the binding constructor's parameter
        // order.
        return DialogSpeedBinding(
            view as ConstraintLayout,
            seekbar,
            tv05,
            tv10,
            tv15,
            tv20,
            tvPlaySpeed
        )
    }
}
