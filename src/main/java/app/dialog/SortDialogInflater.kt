/*
 * Builds a SortDialogBinding from the dialog_sort layout, following the same inflate-then-bind
 * path as the other dialog inflaters. bind checks that each listed child exists, throwing
 * NullPointerException for the first absent one. It then wraps the root and the two buttons and
 * two radio groups.
 */
package app.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RadioGroup
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBindings
import app.ui.binding.SortDialogBinding
import com.google.android.material.divider.MaterialDivider
import com.oblator.mp3musicplayer.R

object SortDialogInflater : (LayoutInflater, ViewGroup?, Boolean) -> SortDialogBinding {

    override operator fun invoke(
        inflater: LayoutInflater,
        root: ViewGroup?,
        attachToRoot: Boolean,
    ): SortDialogBinding {
        // The layout is inflated unattached, then attached manually; the !! throws when
        // attachToRoot is true and root is null.
        val rootView: View = inflater.inflate(R.layout.dialog_sort, root, false)
        if (attachToRoot) {
            root!!.addView(rootView)
        }
        return bind(rootView)
    }

    /**
     * bind accepts any inflated view containing these IDs, so an existing view hierarchy can be
     * bound directly.
     */
    fun bind(view: View): SortDialogBinding {
        // Missing required view 'btn_cancel'.
        val btnCancel: Button = ViewBindings.findChildViewById(view, R.id.btn_cancel) ?: missingId(view, R.id.btn_cancel)
        // Missing required view 'btn_ok'.
        val btnOk: Button = ViewBindings.findChildViewById(view, R.id.btn_ok) ?: missingId(view, R.id.btn_ok)
        // Missing required view 'radio_name'.
        val radioName: RadioGroup = ViewBindings.findChildViewById(view, R.id.radio_name) ?: missingId(view, R.id.radio_name)
        // Missing required view 'radio_type'.
        val radioType: RadioGroup = ViewBindings.findChildViewById(view, R.id.radio_type) ?: missingId(view, R.id.radio_type)
        // Missing required view 'tv_title'.
        val tvTitle: TextView = ViewBindings.findChildViewById(view, R.id.tv_title) ?: missingId(view, R.id.tv_title)
        // Missing required view 'view_line'.
        val viewLine: MaterialDivider = ViewBindings.findChildViewById(view, R.id.view_line) ?: missingId(view, R.id.view_line)
        // This throws ClassCastException unless the layout root is a NestedScrollView.
        return SortDialogBinding(
            view as NestedScrollView,
            btnCancel,
            btnOk,
            radioName,
            radioType,
        )
    }

    /**
     * Declared as Nothing so it can end an elvis expression, and it reports the ID by its resource
     * name.
     */
    private fun missingId(rootView: View, @IdRes requiredId: Int): Nothing {
        throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(requiredId)}")
    }
}
