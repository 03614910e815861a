/*
 * Acts as a base for bottom-sheet dialogs whose view comes from a binding factory given by the
 * subclass; onCreateView stores the binding, onViewCreated calls initView, and onDestroyView
 * clears it. onCreateDialog opens the sheet expanded and adds the fragment as an observer of the
 * activity lifecycle, which onDestroyView removes again.
 */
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

abstract class BaseBottomSheetDialogFragment<B : ViewBinding>(
    private val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> B
) : BottomSheetDialogFragment(),
    androidx.lifecycle.DefaultLifecycleObserver {

    private var _binding: B? = null
    /**
     * Throws NullPointerException when read before onCreateView or after onDestroyView.
     */
    val binding: B
        get() = _binding!!
    private var dialog: BottomSheetDialog? = null

    abstract fun initView()

    /**
     * Runs as an activity lifecycle callback; because the observer is added in onCreateDialog, an
     * activity that is already created replays onCreate at once.
     */
    override fun onCreate(owner: androidx.lifecycle.LifecycleOwner) {
        this.setRetainInstance(true)
    }

    override fun getTheme(): Int {
        return R.style.ThemeOverlay_App_BottomSheetDialog
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        this.requireActivity().lifecycle.addObserver(this)
        this.dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        val bottomSheetDialog = this.dialog as BottomSheetDialog
        val bottomSheetBehavior = bottomSheetDialog.behavior
        bottomSheetBehavior.skipCollapsed = true
        // State 3 is BottomSheetBehavior.STATE_EXPANDED, and with skipCollapsed the sheet does not
        // stop at the collapsed state when hidden.
        bottomSheetBehavior.setState(3)
        return this.dialog as BottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        this._binding = this.bindingInflater.invoke(inflater, container, false)
        return this._binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this.activity?.lifecycle?.removeObserver(this)
        this._binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        this.initView()
    }
}
