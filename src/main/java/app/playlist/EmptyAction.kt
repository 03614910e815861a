/*
 * Shared no-argument callback singleton whose invoke does nothing.
 */
package app.playlist

object EmptyAction : () -> Unit {
    override fun invoke() {}
}
