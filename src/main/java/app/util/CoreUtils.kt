/*
 * Static helpers live on the companion of an abstract class whose one abstract member is execute.
 * Several groups share it: null and argument checks that trim this class's frames from the thrown
 * stack trace through trimStackTrace, and long arithmetic that handles overflow and rounding
 * (saturating multiply, rounded division, binary GCD). It also holds builders for durations,
 * channels and coroutine scopes, and Android helpers for the keyboard, pending intents, signature
 * hashes and component lookup. Several members only forward to another helper in this class or
 * elsewhere.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.util

import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.util.Base64
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.click.ServiceComponent
import kotlin.coroutines.jvm.internal.BaseContinuationImpl as AbstractContinuation
import app.media3.ArtworkLoader
import app.media3.MediaUtils
import app.ui.ServiceComponentHost as ServiceComponentHolder
import com.oblator.mp3musicplayer.bean.Song
import kotlin.UninitializedPropertyAccessException as UninitializedPropertyException
import kotlin.Pair as ValuePair
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.BufferOverflow
import collect.DefaultFlags
import collect.NoOpDispatcher
import gf.a_2 as Component
import gf.b_2 as ComponentProvider
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.time.DurationUnit
import kotlin.time.convertDurationUnit
import features.FeatureHolder
import kotlin.jvm.functions.Function2
import kotlin.ranges.LongRange as LongInterval
import kotlin.ranges.LongProgression as LongProgressionBase
import registry.FeatureRegistry
import helpers.ListTransforms
import java.io.BufferedReader
import java.io.IOException
import java.io.StringWriter
import java.math.RoundingMode
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.AbstractMap
import java.util.Arrays
import java.util.Collections
import java.util.Objects

abstract class CoreUtils {

   /**
    * Subclasses supply this operation. Nothing in this class calls it.
    */
   abstract fun execute()

   companion object {
      /** Drops every stack frame up to and including the last one of [className]. */
      @JvmStatic
      fun trimStackTrace(className: String, e: RuntimeException) {
         val stackTrace = e.stackTrace
         val length = stackTrace.size
         // lastIndex tracks the last matching frame, not the first, so everything up to the
         // deepest frame of className is cut. The match is exact, so class names that only start
         // with className stay. With no match, lastIndex stays -1 and the whole trace is kept.
         // Example: frames [CoreUtils, CoreUtils, Caller] become [Caller].
         var lastIndex = -1
         for (index in 0 until length) {
            if (className == stackTrace[index].className) {
               lastIndex = index
            }
         }
         e.stackTrace = Arrays.copyOfRange(stackTrace, lastIndex + 1, length)
      }

      @JvmStatic
      fun saturatedMultiply(a: Long, b: Long): Long {
         // When the leading-zero counts of a, ~a, b and ~b sum to more than 65, the product fits
         // in a Long and is returned directly. Example: a = 3 counts 62 + 0 and b = 5 counts 61 +
         // 0, a total of 123, so 15 is returned at once.
         val leadingZeros = java.lang.Long.numberOfLeadingZeros(a) + java.lang.Long.numberOfLeadingZeros(a.inv()) +
            java.lang.Long.numberOfLeadingZeros(b) + java.lang.Long.numberOfLeadingZeros(b.inv())
         if (leadingZeros > 65) {
            return a * b
         }
         // Long.MAX_VALUE, or Long.MIN_VALUE when the signs differ
         val saturated = ((a xor b) ushr 63) + Long.MAX_VALUE
         // A count below 64 means the product overflows for sure. Long.MIN_VALUE times a negative
         // number also overflows, even though its count can pass this test.
         if ((leadingZeros < 64) or ((b == Long.MIN_VALUE) and (a < 0L))) {
            return saturated
         }
         val product = a * b
         // At a count of 64 or 65 the product may or may not fit, so it is checked by dividing
         // back. A mismatch means it overflowed and the saturated value is returned.
         if (a != 0L && product / a != b) {
            return saturated
         }
         return product
      }

      @JvmStatic
      fun prependString(value: Any?, prefix: String?): String = prefix + value

      @JvmStatic
      fun throwUninitializedProperty(propertyName: String?) {
         val exception = UninitializedPropertyException(
            "lateinit property " + propertyName + " has not been initialized"
         )
         // After trimming, the trace starts at the code that called into this class rather than
         // inside it.
         trimStackTrace(CoreUtils::class.java.name, exception)
         throw exception
      }

      @JvmStatic
      fun durationOf(value: Int, unit: DurationUnit): Long {
         val duration: Long
         // For units up to SECONDS any Int fits in nanoseconds, so it is converted directly and
         // shifted left one bit. The low bit stays 0 to mark nanoseconds. Example: 3 SECONDS is
         // 3,000,000,000 ns, stored as 6,000,000,000.
         if (unit.compareTo(DurationUnit.SECONDS) <= 0) {
            duration = convertDurationUnit(value.toLong(), unit, DurationUnit.NANOSECONDS) shl 1
         } else {
            val longValue = value.toLong()
            val nanoseconds = DurationUnit.NANOSECONDS
            // Larger units are checked against the nanosecond bound expressed in the same unit.
            // Values inside the bound are stored as nanoseconds, as above.
            val maxInUnit = convertDurationUnit(4611686018426999999L, nanoseconds, unit)
            val minInUnit = -maxInUnit
            val range: LongProgressionBase = LongInterval(minInUnit, maxInUnit)
            if (minInUnit <= longValue && longValue <= range.last) {
               duration = convertDurationUnit(longValue, unit, nanoseconds) shl 1
            } else {
               // out of nanosecond range: store clamped milliseconds with the low bit set
               val milliseconds = DurationUnit.MILLISECONDS
               var millis = milliseconds.timeUnit.convert(longValue, unit.timeUnit)
               if (millis < -4611686018427387903L) {
                  millis = -4611686018427387903L
               } else if (millis > 4611686018427387903L) {
                  millis = 4611686018427387903L
               }
               // Example: 100,000 DAYS lies outside the bound in days. It becomes
               // 8,640,000,000,000 ms and is stored as 17,280,000,000,001.
               duration = (millis shl 1) + 1L
            }
         }
         return duration
      }

      @JvmStatic
      fun singletonMapOf(map: AbstractMap<*, *>): Map<*, *> {
         // Only the first entry the iterator yields is kept, and any further entries are dropped.
         // An empty map makes next() throw NoSuchElementException.
         val entry = map.entries.iterator().next()
         return Collections.singletonMap(entry.key, entry.value)
      }

      @JvmStatic
      fun createChannel(capacity: Int, onBufferOverflow: Int, defaultsMask: Int): Channel<Any?> {
         var requestedCapacity = capacity
         var overflow = onBufferOverflow
         // Bit 1 of defaultsMask replaces the capacity with 0, a rendezvous channel. Bit 2
         // replaces the overflow mode with 1. Whatever was passed for those arguments is then
         // ignored. An overflow mode outside 1 to 3 makes the entries lookup throw.
         if ((defaultsMask and 1) != 0) {
            requestedCapacity = 0
         }
         if ((defaultsMask and 2) != 0) {
            overflow = 1
         }
         // -2 selects the default buffer size and -1 conflated; an unlimited capacity ignores
         // overflow. The overflow mode is 1-based (1 = SUSPEND).
         val channel: Channel<Any?> = Channel(requestedCapacity, BufferOverflow.entries[overflow - 1], null)
         return channel
      }

      @JvmStatic
      fun newCoroutineScope(context: CoroutineContext): CoroutineScope {
         // A Job is added only when the context has none, so scopes from here can always be
         // cancelled by cancelScope. An existing Job is kept as it is.
         return CoroutineScope(if (context.get(Job.Key) == null) context.plus(Job(null)) else context)
      }

      @JvmStatic
      fun equalsNullable(first: Any?, second: Any?): Boolean {
         return first == second
      }

      @JvmStatic
      fun createServicePendingIntent(context: Context, action: String?, name: ComponentName?): PendingIntent {
         val intent = Intent(action)
         intent.component = name
         // From API 26 the intent starts a foreground service. Request code 0 means calls with the
         // same action and component get back the same PendingIntent.
         return if (Build.VERSION.SDK_INT >= 26) {
            PendingIntent.getForegroundService(context, 0, intent, 67108864)
         } else {
            // 67108864 is PendingIntent.FLAG_IMMUTABLE
            PendingIntent.getService(context, 0, intent, 67108864)
         }
      }

      @JvmStatic
      fun cancelScope(scope: CoroutineScope) {
         // When the scope's context holds no Job, this throws instead of silently doing nothing.
         val job = scope.coroutineContext.get(Job.Key) as Job?
         if (job == null) {
            throw IllegalStateException("Scope cannot be cancelled because it does not have a job: $scope")
         }
         job.cancel(null)
      }

      @JvmStatic
      fun checkArgument(condition: Boolean) {
         if (!condition) {
            throw IllegalArgumentException()
         }
      }

      // Each null check here trims this class's frames, so the exception appears to come from the
      // caller. They differ only in the message.
      @JvmStatic
      fun checkNotNull(value: Any?) {
         if (value == null) {
            val exception = NullPointerException()
            trimStackTrace(CoreUtils::class.java.name, exception)
            throw exception
         }
      }

      @JvmStatic
      fun checkNotNull(value: Any?, message: String?) {
         if (value == null) {
            val exception = NullPointerException(message)
            trimStackTrace(CoreUtils::class.java.name, exception)
            throw exception
         }
      }

      @JvmStatic
      fun checkExpressionNotNull(value: Any?, expression: String) {
         if (value == null) {
            val exception = NullPointerException(expression + " must not be null")
            trimStackTrace(CoreUtils::class.java.name, exception)
            throw exception
         }
      }

      @JvmStatic
      fun checkParameterIsNotNull(value: Any?, paramName: String?) {
         if (value == null) {
            // The trace is taken from the current thread, not from an exception, so the caller's
            // class and method names can be put into the message.
            val stackTrace = Thread.currentThread().stackTrace
            val className = CoreUtils::class.java.name
            // skip to this class's frames, then past them, to report the calling method
            var index = 0
            while (!stackTrace[index].className.startsWith(className)) {
               index++
            }
            while (stackTrace[index].className.startsWith(className)) {
               index++
            }
            val element = stackTrace[index]
            val message = StringBuilder(
               "Parameter specified as non-null is null: method " + element.className + "." +
               element.methodName + ", parameter "
            ).append(paramName).toString()
            val exception = NullPointerException(message)
            trimStackTrace(CoreUtils::class.java.name, exception)
            throw exception
         }
      }

      // Both aliases throw the same message as checkExpressionNotNull.
      @JvmStatic
      fun checkNotNullWithSuffix(value: Any?, expression: String) = checkExpressionNotNull(value, expression)

      @JvmStatic
      fun checkNotNullExpressionValue(value: Any?, expression: String) = checkExpressionNotNull(value, expression)

      @JvmStatic
      fun dismissKeyboard(fragment: Fragment) = hideKeyboardFromFragment(fragment)

      @JvmStatic
      fun findActivity(view: View): FragmentActivity = MediaUtils.findActivity(view)

      /** Orders songs by the app's sort id (see ArtworkLoader.sortSongs). */
      @JvmStatic
      @Suppress("UNCHECKED_CAST")
      fun sortSongs(sortId: Int, songs: List<Song>): List<Song> = ArtworkLoader.sortSongs(sortId, songs) as List<Song>

      /** Raw value of the duration of [value] [unit]s. */
      @JvmStatic
      fun toDuration(value: Int, unit: DurationUnit): Long = durationOf(value, unit)

      @JvmStatic
      fun compareInts(first: Int, second: Int): Int {
         // The result is exactly -1, 0 or 1, never the difference of the two values, so it cannot
         // overflow.
         return if (first < second) -1 else if (first == second) 0 else 1
      }

      @JvmStatic
      fun createCoroutine(receiver: Any?, completion: Continuation<Any?>, block: Function2<Any?, Continuation<Any?>, Any?>): Continuation<Unit> {
         // Compiled suspend lambdas extend the continuation base class, whose create builds a new
         // coroutine for receiver and completion. Neither path starts the coroutine: the caller
         // must resume the returned continuation.
         if (block is AbstractContinuation) {
            return block.create(receiver, completion)
         }
         // Other blocks are wrapped by the standard library's runner for the completion's context.
         @Suppress("UNCHECKED_CAST")
         return (block as suspend Any?.() -> Any?).createCoroutineUnintercepted(receiver, completion)
      }

      @JvmStatic
      fun divideRounded(dividend: Long, divisor: Long, mode: RoundingMode): Long {
         // Long division truncates toward zero, so the remainder has the sign of the dividend. A
         // zero divisor throws ArithmeticException here. Example: -7 / 2 gives quotient -3 and
         // remainder -1, and FLOOR moves it by signum -1 to -4.
         val quotient = dividend / divisor
         val remainder = dividend - divisor * quotient
         if (remainder == 0L) {
            return quotient
         }
         // +1 or -1, the sign of the exact quotient
         val signum = ((dividend xor divisor) shr 63).toInt() or 1
         val increment: Boolean = when (mode) {
            RoundingMode.UNNECESSARY -> {
               // Zero remainders have already returned above, so this branch always throws.
               if (remainder != 0L) {
                  throw ArithmeticException("mode was UNNECESSARY, but rounding was necessary")
               }
               false
            }
            RoundingMode.DOWN -> false
            RoundingMode.FLOOR -> signum < 0
            RoundingMode.UP -> true
            RoundingMode.CEILING -> signum > 0
            RoundingMode.HALF_DOWN, RoundingMode.HALF_UP, RoundingMode.HALF_EVEN -> {
               val absRemainder = Math.abs(remainder)
               // comparison is |remainder| minus its distance to the next multiple of the divisor,
               // and is zero exactly at a tie. Example: 7 / 2 under HALF_EVEN gives quotient 3 and
               // comparison 1 - (2 - 1) = 0. That is a tie with an odd quotient, so 4 is returned,
               // while HALF_DOWN returns 3.
               val comparison = absRemainder - (Math.abs(divisor) - absRemainder)
               if (comparison == 0L) {
                  mode == RoundingMode.HALF_UP || mode == RoundingMode.HALF_EVEN && (1L and quotient) != 0L
               } else {
                  comparison > 0L
               }
            }
            else -> throw AssertionError()
         }
         return if (increment) quotient + signum else quotient
      }

      @JvmStatic
      fun gcd(a: Long, b: Long): Long {
         if (a < 0L) throw IllegalArgumentException("a ($a) must be >= 0")
         if (b < 0L) throw IllegalArgumentException("b ($b) must be >= 0")
         if (a == 0L) {
            return b
         }
         if (b == 0L) {
            return a
         }
         // binary GCD on the odd parts, then restore the common power of two
         val aTwos = java.lang.Long.numberOfTrailingZeros(a)
         var x = a shr aTwos
         val bTwos = java.lang.Long.numberOfTrailingZeros(b)
         var y = b shr bTwos
         while (x != y) {
            val delta = x - y
            // minDeltaOrZero is delta when delta is negative and 0 otherwise. So y becomes min(x,
            // y) and absDelta is |x - y|, with no branch. Two odd numbers differ by an even
            // number, so the shift keeps x odd.
            val minDeltaOrZero = (delta shr 63) and delta
            val absDelta = delta - minDeltaOrZero - minDeltaOrZero
            y += minDeltaOrZero
            x = absDelta shr java.lang.Long.numberOfTrailingZeros(absDelta)
         }
         return x shl Math.min(aTwos, bTwos)
      }

      @JvmStatic
      fun castComponent(type: Class<*>, holder: Any?): Any? {
         // Providers are unwrapped recursively, following the value each one returns, until a
         // Component is found. type.cast throws ClassCastException when that component is not of
         // the given type.
         if (holder is Component) {
            return type.cast(holder)
         }
         if (holder !is ComponentProvider) {
            throw IllegalStateException(
               String.format(
                  "Given component holder %s does not implement %s or %s",
                  holder!!.javaClass,
                  Component::class.java,
                  ComponentProvider::class.java
               )
            )
         }
         return castComponent(type, holder.d())
      }

      @JvmStatic
      fun getAppSignatureHash(context: Context): String {
         try {
            // 64 is PackageManager.GET_SIGNATURES
            val signatures = context.packageManager.getPackageInfo(context.packageName, 64).signatures
            val builder = StringBuilder()
            // One digest is reused for all signatures. Each digest() call resets it, so every
            // signature is hashed on its own. The Base64 hashes are joined with colons, and the
            // trailing colon is removed below.
            val digest = MessageDigest.getInstance("SHA1")
            for (signature in signatures!!) {
               digest.update(signature.toByteArray())
               builder.append(Base64.encodeToString(digest.digest(), 0))
               builder.append(":")
            }
            if (builder.length > 0) {
               builder.setLength(builder.length - 1)
            }
            return builder.toString()
         } catch (e: PackageManager.NameNotFoundException) {
            return ""
         } catch (e: NoSuchAlgorithmException) {
            return ""
         }
      }

      @JvmStatic
      fun requireSingle(list: List<*>) {
         val iterator = list.iterator()
         // An empty list throws NoSuchElementException. The first element is passed to
         // ListTransforms.consume.
         if (!iterator.hasNext()) {
            throw NoSuchElementException("List is empty.")
         }
         ListTransforms.consume(iterator.next())
         if (iterator.hasNext()) {
            throw NullPointerException()
         }
      }

      @JvmStatic
      fun createFeature(fragment: Fragment, delegate: ViewModelProvider.Factory?): ViewModelProvider.Factory {
         (castComponent(ServiceComponentHolder::class.java, fragment) as ServiceComponent).parent.javaClass
         DefaultFlags.FLAGS
         val dispatcher = NoOpDispatcher.INSTANCE
         val registry = FeatureRegistry()
         fragment.arguments
         // The holder gets the no-op dispatcher, the delegate and a new registry. A null delegate
         // throws from Objects.requireNonNull.
         return FeatureHolder(dispatcher, Objects.requireNonNull(delegate), registry)
      }

      @JvmStatic
      fun hideKeyboard(activity: FragmentActivity, view: View) {
         (activity.getSystemService("input_method") as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
      }

      @JvmStatic
      fun hideKeyboardFromFragment(fragment: Fragment) {
         // The method does nothing when the fragment has no view or no activity, so it does not
         // throw before the view exists or after the fragment is detached.
         val view = fragment.view
         if (view != null) {
            val activity = fragment.activity
            if (activity != null) {
               hideKeyboard(activity, view)
            }
         }
      }

      /** Returns the continuation wrapped by the context's interceptor, caching it on the continuation. */
      @JvmStatic
      fun intercepted(continuation: Continuation<Any?>): Continuation<Any?> {
         // The standard library computes the wrapper once per continuation and caches it; a
         // continuation without an interceptor in its context is returned unchanged.
         return continuation.intercepted()
      }

      @JvmStatic
      fun isScopeActive(scope: CoroutineScope): Boolean {
         // A scope with no Job counts as active, since nothing in it can be cancelled.
         val job = scope.coroutineContext.get(Job.Key) as Job?
         return job?.isActive ?: true
      }

      @JvmStatic
      fun hashMapCapacity(expectedSize: Int): Int {
         var capacity = expectedSize
         if (capacity >= 0) {
            // Sizes a hash table so that expectedSize entries stay under a 0.75 load factor. Sizes
            // below 3 get one extra slot, mid sizes are divided by 0.75 plus 1 (12 becomes 17),
            // sizes from 1073741824 on get Int.MAX_VALUE, and negative sizes are returned
            // unchanged.
            capacity = if (capacity < 3) {
               capacity + 1
            } else if (capacity < 1073741824) {
               (capacity / 0.75f + 1.0f).toInt()
            } else {
               Int.MAX_VALUE
            }
         }
         return capacity
      }

      @JvmStatic
      fun mapOfPair(pair: ValuePair<*, *>): Map<*, *> {
         // The result is an immutable map with one entry.
         return Collections.singletonMap(pair.first, pair.second)
      }

      @JvmStatic
      fun readLines(reader: BufferedReader): ArrayList<Any?> {
         val lines = ArrayList<Any?>()
         val collector = { line: Any? -> lines.add(line) }
         try {
            // constrainOnce makes a second iteration of the line sequence throw. Lines are
            // collected in reading order. The reader is handed to o_2.c with the error when
            // reading fails, and with null after it ends normally.
            val iterator = reader.lineSequence().constrainOnce().iterator()
            while (iterator.hasNext()) {
               collector.invoke(iterator.next())
            }
         } catch (e: Throwable) {
            try {
               throw e
            } finally {
               com.facebook.appevents.o_2.c(reader, e)
            }
         }
         com.facebook.appevents.o_2.c(reader, null)
         return lines
      }

      @JvmStatic
      @Throws(IOException::class)
      fun readText(reader: BufferedReader): String {
         // Reads 8192-char chunks until read returns -1. The reader is not closed here, so
         // TaskRunnable's key download closes the stream itself.
         val writer = StringWriter()
         val buffer = CharArray(8192)
         while (true) {
            val read = reader.read(buffer)
            if (read < 0) {
               break
            }
            writer.write(buffer, 0, read)
         }
         return writer.toString()
      }
   }
}
