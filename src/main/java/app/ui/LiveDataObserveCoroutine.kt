package app.ui

import app.click.AllSongsCallback
import app.click.CallbackAdapter
import app.media.data.MediaDaos

/**
 * Suspend coroutine that observes the loaded live data with the fragment as owner.
 */
internal suspend fun SkeletonLoadingFragment.observeAll() {
    // With the fragment as owner, the observer is removed automatically when the fragment is
    // destroyed.
    MediaDaos.instance.loadAll().observe(this, CallbackAdapter(4, AllSongsCallback(9, this)))
}
