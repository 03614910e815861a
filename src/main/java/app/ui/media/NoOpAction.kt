/*
 * A shared function object whose invocation does nothing, for places that need a no-argument
 * callback.
 */
package app.ui.media

internal object NoOpAction : () -> Unit {
    override fun invoke() {}
}
