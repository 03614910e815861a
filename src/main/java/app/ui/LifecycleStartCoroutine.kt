package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend coroutine that repeats the library setup while the fragment is at least CREATED.
 */
internal suspend fun CoroutineScope.startLifecycleSetup(fragment: SkeletonLoadingFragment) {
    // The only state below CREATED is DESTROYED, which is final. So the setup block runs at most
    // once, and this call suspends until destruction.
    fragment.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
        setupLibrary(fragment)
    }
}
