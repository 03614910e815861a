/*
 * A shared callback that does nothing, for any place that needs a () -> Unit.
 */
package app.ui.list

object NoOpAction: () -> Unit {
    override fun invoke() {
        return
    }
}
