package app.ui

import app.click.CallbackAdapter
import app.media.data.MediaDaos
import app.player.flow.UiCallback
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend coroutine that observes the loaded live data with the fragment as owner.
 */
internal suspend fun SkeletonLoadingFragment.observeAll() {
    // With the fragment as owner, the observer is removed automatically when the fragment is
    // destroyed.
    MediaDaos.loadAll().observe(this, CallbackAdapter(4, UiCallback(9, this)))
}

/**
 * Launch block form of [observeAll], for SkeletonLoadingFragment (Java). The second argument is
 * unused.
 */
class LiveDataObserveCoroutine(
    private val fragment: SkeletonLoadingFragment,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.observeAll()
}
