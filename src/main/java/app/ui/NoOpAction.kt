/*
 * A no-argument callback that does nothing when invoked.
 */
package app.ui

internal object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
