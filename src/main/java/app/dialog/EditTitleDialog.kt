package app.dialog

import android.content.Context
import android.view.inputmethod.InputMethodManager

import app.textwatch.SearchTextWatcher
import app.databinding.RenameDialogBinding
import com.oblator.mp3musicplayer.bean.Video

class EditTitleDialog(
    @JvmField val video: Video? = null,
    val onConfirm: (Video?) -> Any? = {}
) : BaseBottomSheetDialogFragment<RenameDialogBinding>(RenameDialogInflater.INFLATER) {
    lateinit var iMM: InputMethodManager

    /** The keyboard service once the view exists, for the Java click listener. */
    @JvmField
    var inputMethod: InputMethodManager? = null
    var isBusy = false

    // Confirm is enabled only for a non-empty title while not busy; the clear icon shows only when there is text.
    fun refreshControls() {
        with(binding) {
            btnConfirm.isEnabled = etTitle.text.toString().isNotEmpty() && !isBusy
            ivClose.visibility = if (etTitle.text.toString().isNotEmpty()) android.view.View.VISIBLE else android.view.View.GONE
        }
    }

    override fun initView() {
        // Throws if the dialog has no activity, because a null result cannot be cast to
        // InputMethodManager.
        iMM = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethod = iMM
        with(binding) {
            etTitle.setText(video?.title?.toString().orEmpty())
            // Puts the cursor after the last character of the prefilled title.
            etTitle.setSelection(video?.title?.toString().orEmpty().length)
            etTitle.requestFocus()
            // The counter shows the current length against a limit of 100.
            tvCounter.text = "${etTitle.text.length}/100"
        }

        binding.etTitle.addTextChangedListener(SearchTextWatcher(1, this))
        // The integer chooses which action the shared listener runs for each control.
        binding.ivClose.setOnClickListener(RenameClickListener(this, 0))
        binding.btnConfirm.setOnClickListener(RenameClickListener(this, 1))
        binding.btnCancel.setOnClickListener(RenameClickListener(this, 2))
    }

}
