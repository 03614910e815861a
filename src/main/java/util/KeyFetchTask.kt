package util

import android.util.Log
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import kotlin.jvm.internal.Ref
import org.json.JSONObject

/**
 * The public-key branch (kind 4) of the library runnable CheckUtils.fetchPublicKey hands to the
 * executor: loads the JSON object at [url], stores the value under [kid] in [result] and always
 * signals [condition] under [lock], so the waiting thread wakes up even on failure.
 */
class KeyFetchTask(
    private val url: URL,
    private val result: Ref.ObjectRef<String?>,
    private val kid: String,
    private val lock: ReentrantLock,
    private val condition: Condition,
    private val kind: Int
) : Runnable {

    override fun run() {
        val connection = url.openConnection() as HttpURLConnection
        try {
            try {
                val body = BufferedReader(InputStreamReader(connection.inputStream, Charsets.UTF_8), 8192).readText()
                connection.inputStream.close()
                result.element = JSONObject(body).optString(kid)
            } catch (e: Exception) {
                Log.d(CheckUtils::class.java.name, e.message ?: "Error getting public key")
            }
        } finally {
            connection.disconnect()
            lock.lock()
            try {
                condition.signal()
            } finally {
                lock.unlock()
            }
        }
    }
}
