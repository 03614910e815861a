/*
 * Keeps process-wide device session state in a single object: a sensor callback and manager, a
 * SensorHelper, ready and run flags, and a session id that is created on first request.
 */
package app.device

import android.hardware.SensorManager
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import app.crash.ErrorReporter

object DeviceSession {
        var sensorCallback: SensorCallback? = null

    @Volatile
    var ready = false
        @JvmField
        var sessionId: String? = null
        var sensorManager: SensorManager? = null
        val sensorHelper = SensorHelper()
        val firstRun = AtomicBoolean(true)
        val running = AtomicBoolean(false)

    // Returns a random id created once per process.
    fun getSessionId(): String? {
        // When ErrorReporter marks this class as disabled, null is returned before sessionId is
        // read or created.
        if (ErrorReporter.isDisabled(
                DeviceSession::class.java
            )
        ) {
            return null
        }
        try {
            // A new UUID is made only while sessionId is still null, so later calls return the
            // same string until something reassigns the public field.
            if (sessionId == null) {
                sessionId = UUID.randomUUID().toString()
            }
            return sessionId as String
        } catch (th: Throwable) {
            // Any throwable is passed to ErrorReporter and becomes a null result instead of
            // propagating to the caller.
            ErrorReporter.report(DeviceSession::class.java, th)
            return null
        }
    }
}
