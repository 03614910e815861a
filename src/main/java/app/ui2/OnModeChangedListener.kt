package app.ui2

/**
 * Told when the player screen's display mode changes.
 */
interface OnModeChangedListener {
    fun onModeChanged(mode: Int)
}
