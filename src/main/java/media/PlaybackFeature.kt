package media

/**
 * Controller-connected callback of the now-playing screen: it needs nothing done when the
 * MediaController connects.
 */
object PlaybackFeature : () -> Unit {
    override fun invoke() {}
}
