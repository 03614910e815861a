/*
 * Reads the owner's store once, converts the first snapshot with toPreferences, and passes it to
 * install.
 */
package app.preferences

import kotlinx.coroutines.flow.first

class LoadPreferencesContinuation internal constructor(private val owner: PreferencesHolder) {
    suspend operator fun invoke() {
        owner.install(
            owner.store.data.first().toPreferences()
        )
    }
}
