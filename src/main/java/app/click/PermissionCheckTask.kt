/*
 * Collects the activity's permission flow with a PermissionCollector built for this activity, and
 * stays suspended for as long as that flow keeps emitting.
 */
package app.click

import app.permission.PermissionCollector
import com.oblator.mp3musicplayer.PermissionActivity

class PermissionCheckTask(
    private val activity: PermissionActivity
) {
    suspend fun check() {
        activity.permissionFlow
            .collect(
                PermissionCollector(
                    1,
                    activity
                )
            )
    }
}
