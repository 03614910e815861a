package app.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.oblator.mp3musicplayer.R

/**
 * Subclasses pass an INFLATER. binding is non-null only between onCreateView and onDestroyView.
 */
abstract class BaseBottomSheetDialogFragment(
    private val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding
) : BottomSheetDialogFragment(),
    androidx.lifecycle.m_2 {

    var binding: ViewBinding? = null
    private var dialog: BottomSheetDialog? = null

    abstract fun initView()

    /**
     * Runs through the observer added to the activity lifecycle in onCreateDialog.
     */
    override fun c(owner: androidx.lifecycle.g0_2) {
        this.setRetainInstance(true)
    }

    override fun getTheme(): Int {
        return R.style.ThemeOverlay_App_BottomSheetDialog
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // An observer is added on every dialog creation.
        this.requireActivity().lifecycle.addObserver(this)
        this.dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        val bottomSheetDialog = this.dialog as BottomSheetDialog
        val bottomSheetBehavior = bottomSheetDialog.behavior
        bottomSheetBehavior.K = true
        bottomSheetBehavior.I(3)
        return this.dialog as BottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment attaches the returned view itself. Passing
        // true would add it twice.
        this.binding = this.bindingInflater.invoke(inflater, container, false)
        return this.binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so no destroyed view hierarchy is held.
        this.binding = null
    }

    /**
     * initView may read binding because onCreateView has just set it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        this.initView()
    }
}
