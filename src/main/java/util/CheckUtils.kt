/*
 * Static helpers shared across the app: index and argument checks that throw with formatted
 * messages, RSA key parsing and SHA256withRSA verification, and a blocking key fetch from the
 * Facebook OpenID keys endpoint. It also sets up animators and executors and mixes hashes. The
 * abstract class itself only declares onResult and onError.
 */
package util

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.util.Base64
import util.KeyFetchTask as TaskRunnable
import app.hooks.ExecutorShutdownHook
import util.StateHolder
import app.threads.NamedThreadFactory
import com.facebook.FacebookSdk
import com.google.common.base.Strings
import java.net.MalformedURLException
import java.net.URL
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.Signature
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec
import java.util.Collections
import java.util.Objects
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.jvm.internal.Ref

abstract class CheckUtils{
    abstract fun onResult(state: StateHolder)
    abstract fun onError(e: Throwable)

    companion object {
        fun toList(iterator: Iterator<Any>): ArrayList<Any> {
            val arrayList = ArrayList<Any>()
            while (iterator.hasNext()) {
                arrayList.add(iterator.next());
            }
            return arrayList;
        }

        // Zero passes. The message is the prefix, so ("count", -1) throws "count cannot be
        // negative but was: -1".
        fun checkNonNegative(num: Int, message: String) {
            if (num < 0) {
                throw IllegalArgumentException(message + " cannot be negative but was: " + num);
            }
        }

        @Throws(NoSuchAlgorithmException::class, InvalidKeySpecException::class)
        fun parsePublicKey(publicKey: String): PublicKey {
            var publicKey = publicKey
            // Removing newlines and the PEM header and footer leaves the Base64 body. Bytes that
            // are not an X.509 RSA key make generatePublic throw InvalidKeySpecException.
            publicKey = publicKey.replace("\n", "")
            publicKey = publicKey.replace("-----BEGIN PUBLIC KEY-----", "")
            publicKey = publicKey.replace("-----END PUBLIC KEY-----", "")

            val data = Base64.decode(publicKey, Base64.DEFAULT)
            val spec = X509EncodedKeySpec(data)
            val fact = KeyFactory.getInstance("RSA")
            return fact.generatePublic(spec)
        }

        @Throws(InterruptedException::class, MalformedURLException::class)
        fun fetchPublicKey(kid: String): String? {
            val url = URL("https", "www." + FacebookSdk.getFacebookDomain(), "/.well-known/oauth/openid/keys/")

            val lock = ReentrantLock()
            val condition = lock.newCondition()
            val publicKeyRef = Ref.ObjectRef<String?>()

            FacebookSdk.getExecutor().execute(TaskRunnable(url, publicKeyRef, kid, lock, condition, 4))

            // Wait at most five seconds for the key request to finish
            lock.withLock {
                // A timeout is not an error, so the caller gets whatever the Ref holds, or null if
                // nothing was stored; an interrupt throws InterruptedException.
                condition.await(5000, TimeUnit.MILLISECONDS)
            }
            return publicKeyRef.element
        }

        // A do-nothing animator lasting until the latest end is put first, so the set spans every
        // delay. For example, delay 100 plus duration 300 ends at 400, and delay 0 plus duration
        // 250 ends at 250, so the filler runs 400 ms. The caller's list is changed by the insert.
        fun playTogetherWithDelay(animatorSet: AnimatorSet, animators: ArrayList<Animator>) {
            var totalDuration : Long = 0;
            for (animator in animators) {
                totalDuration = Math.max(totalDuration, animator.startDelay + animator.duration)
            }
            val anim = ValueAnimator.ofInt(0, 0)
            anim.duration = totalDuration
            animators.add(0, anim)
            animatorSet.playTogether(animators)
        }

        // One thread with an unbounded queue, so DiscardPolicy only drops tasks rejected after
        // shutdown. A JVM shutdown hook runs ExecutorShutdownHook with the executor and a seconds
        // unit.
        fun newNamedExecutor(name: String): ExecutorService {
            val count = AtomicLong(1)
            val factory = NamedThreadFactory(name, count);
            val policy = ThreadPoolExecutor.DiscardPolicy();
            val executor = Executors.unconfigurableExecutorService(ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, LinkedBlockingQueue<Runnable>(), factory, policy));
            val unit = TimeUnit.SECONDS; Runtime.getRuntime().addShutdownHook(Thread(ExecutorShutdownHook(name, executor, unit), "Crashlytics Shutdown Hook for $name"));
            return executor;
        }

        fun verifySignature(publicKey: PublicKey?, data: String, signature: String): Boolean {
            // Data is read as its default-charset bytes and the signature as URL-safe Base64. Any
            // exception, such as a bad key, bad Base64 or a missing algorithm, gives false.
            try {
                val signatureInstance = Signature.getInstance("SHA256withRSA")
                signatureInstance.initVerify(publicKey)
                signatureInstance.update(data.toByteArray())

                val signatureBytes = Base64.decode(signature, Base64.URL_SAFE)
                return signatureInstance.verify(signatureBytes)
            } catch (e: Exception) {
                return false
            }
        }

        private const val HASH = -0x3361d2af
        private const val MIX2 = 0x1b873593

        // Multiplies by HASH, rotates left 15 bits and multiplies by MIX2, wrapping in 32 bits. 0
        // stays 0, so hashOf(null) is 0.
        public fun  mixHash(value: Int): Int {
            return Integer.rotateLeft(value * HASH, 15) * MIX2;
        }

        public fun hashOf(obj: Any?): Int {
            return mixHash(obj?.hashCode() ?: 0);
        }

        // A null element throws NullPointerException and an equal repeat throws
        // IllegalArgumentException naming it. The result is a read-only view over a HashSet, so
        // array order is lost.
        fun unmodifiableSetOf(objArray: Array<out Any>): Set<Any> {
            var set = HashSet<Any>(objArray.size)
            for (obj in objArray) {
                if (!set.add(Objects.requireNonNull(obj))) {
                    throw IllegalArgumentException("duplicate element: $obj")
                }
            }
            return Collections.unmodifiableSet(set)
        }

        // Valid indexes are 0 until size, so (3, 3) fails with "index (3) must be less than size
        // (3)". A negative size is reported only when the index is not negative.
        fun checkElementIndex(index: Int, size: Int) {
            if (index >= 0 && index < size) {
                return
            }
            val message: String
            if (index >= 0) {
                if (size < 0) {
                    throw IllegalArgumentException("negative size: $size")
                }
                message = Strings.lenientFormat("%s (%s) must be less than size (%s)", "index", index, size)
            } else {
                message = Strings.lenientFormat("%s (%s) must not be negative", "index", index)
            }
            throw IndexOutOfBoundsException(message)
        }

        public fun checkPositionIndex(index: Int, size: Int) {
            // Positions run 0..size inclusive, so (3, 3) passes and (4, 3) throws "index (4) must
            // not be greater than size (3)".
            if (index < 0 || index > size) {
                throw IndexOutOfBoundsException(badPositionIndex(index, "index", size))
            }
        }

        public fun checkBoundsIndex(start: Int, end: Int, size: Int) {
            // Both bounds must lie in 0..size and end must not precede start. Start is blamed
            // first when both are out: (2, 1, 5) fails on order, and (-1, 9, 5) reports start
            // index (-1).
            if (start >= 0 && start <= size && (end >= 0 && end <= size) ){
                if (end < start) {
                    throw IndexOutOfBoundsException(Strings.lenientFormat("end index (%s) must not be less than start index (%s)", end, start))
                }
            }
            else {
                val message: String = if (start < 0 || start > size) badPositionIndex(start, "start index", size)
                else badPositionIndex(end, "end index", size)

                throw IndexOutOfBoundsException(message);
            }
        }

        // start is the position checked and end the size. A negative position wins; a negative
        // size with a non-negative position throws instead of returning.
        fun badPositionIndex(start: Int, type: String, end: Int): String {
            if (start < 0) {
                return Strings.lenientFormat("%s (%s) must not be negative", type, start)
            } else if (end < 0) {
                throw IllegalArgumentException("negative size: $end")
            } else {
                return Strings.lenientFormat("%s (%s) must not be greater than size (%s)", type, start, end)
            }
        }
    }
}
