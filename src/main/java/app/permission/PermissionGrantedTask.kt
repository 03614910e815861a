package app.permission

import app.click.PermissionCheckTask
import com.oblator.mp3musicplayer.PermissionActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Launched (as PermissionActivity.loadJob) once media access is granted: waits for the library
 * loads through PermissionCheckTask, which then enables Start.
 */
class PermissionGrantedTask(
    private val activity: PermissionActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        PermissionCheckTask(activity).check()
    }
}
