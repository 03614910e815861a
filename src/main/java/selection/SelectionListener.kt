package selection

import app.ui.binding.ScanVideoActivityBinding
import com.oblator.mp3musicplayer.R
import com.oblator.mp3musicplayer.setting.ScanVideoActivity

/**
 * Called after a row's selection changed. Kind 14 (ScanVideoActivity): the "select all" icon
 * shows checked exactly when every folder is selected.
 */
class SelectionListener(
    private val kind: Int,
    private val target: Any,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            else -> {
                val activity = target as ScanVideoActivity
                val adapter = activity.pathAdapter ?: return
                (activity.getBinding() as ScanVideoActivityBinding).checkIcon.setImageResource(
                    if (adapter.isAllSelected) R.drawable.ic_check_icon else R.drawable.ic_uncheck
                )
            }
        }
    }
}
