package app.ui

import kotlinx.coroutines.CoroutineScope

/**
 * Launch block that runs the home setup ([startLifecycleSetup]) once the library has songs; UiCallback
 * kind 9 launches it on the home fragment's lifecycle scope.
 */
class LoadHomeJob(private val fragment: SkeletonLoadingFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scope.startLifecycleSetup(fragment)
}
