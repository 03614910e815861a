/*
 * Inflates the video info dialog layout into a DialogVideoInfoLayoutBinding that exposes the OK
 * button and the four content text views for title, size, location and duration. The label text
 * views are looked up too, so a missing one fails at inflation time, but they are left out of the
 * binding.
 */
package app.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.DialogVideoInfoLayoutBinding
import com.oblator.mp3musicplayer.R

object DialogVideoInfoInflater : Function3<LayoutInflater, ViewGroup?, Boolean, DialogVideoInfoLayoutBinding> {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): DialogVideoInfoLayoutBinding {
        val root = inflater.inflate(
            R.layout.dialog_video_info_layout,
            parent,
            false
        )
        // The view was inflated detached, so it is only placed in the parent here; a null parent
        // with attachToParent true throws.
        if(attachToParent) {
            parent!!.addView(root)
        }

        // every view of the layout is required; a missing one fails with its resource name
        fun <T : View> findRequiredView(id: Int): T =
            root.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        val btnOk = findRequiredView<Button>(R.id.btn_ok)
        // Label view, looked up only to require that it exists.
        findRequiredView<TextView>(R.id.tv_duration)
        val tvDurationContent = findRequiredView<TextView>(R.id.tv_duration_content)
        findRequiredView<TextView>(R.id.tv_location)
        val tvLocationContent = findRequiredView<TextView>(R.id.tv_location_content)
        findRequiredView<TextView>(R.id.tv_size)
        val tvSizeContent = findRequiredView<TextView>(R.id.tv_size_content)
        findRequiredView<TextView>(R.id.tv_title)
        val tvTitleContent = findRequiredView<TextView>(R.id.tv_title_content)
        findRequiredView<TextView>(R.id.tv_video_info_dialog_title)
        
        // Arguments are positional, so their order must match the binding's constructor; the root
        // must be a ConstraintLayout or the cast throws.
        return DialogVideoInfoLayoutBinding(
            root as ConstraintLayout,
            btnOk,
            tvDurationContent,
            tvLocationContent,
            tvSizeContent,
            tvTitleContent,
        )
    }
}
