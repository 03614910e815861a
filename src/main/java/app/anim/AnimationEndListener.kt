package app.anim

/**
 * The action run when the splash progress bar has faded in: it runs [action]. [kind] tells which
 * animation chain created it (1 = the splash's last step).
 */
class AnimationEndListener(
    private val kind: Int,
    private val action: () -> Unit
) : () -> Unit {
    override fun invoke() {
        action()
    }
}
