package app.common

import androidx.appcompat.widget.PopupMenu

/**
 * Dismiss listener of the playlist screen's more popup. Closing the popup changes nothing on
 * screen, so [kind] only tells which popup it was attached to.
 */
class PopupDismissListener(val kind: Int) : PopupMenu.OnDismissListener {
    override fun onDismiss(menu: PopupMenu) {}
}
