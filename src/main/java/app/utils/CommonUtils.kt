/*
 * Groups unrelated helpers: argument checks that throw on null, negative, NaN, infinite or false
 * input, conversion of events to Bundles, a cubic easing curve, byte escaping, and JSON dict
 * lookups that either return a default or raise an evaluation error. Further helpers check billing
 * results, create a shared object lazily under a lock, write table-mapped bytes of a Long, and
 * claim or create a continuation through an atomic field. The instance side collapses repeated
 * runs of stack frames and returns null for every name lookup.
 */
package app.utils

import K8.O_2
import K8.P_2
import Q2.Event
import androidx.datastore.preferences.protobuf.ByteString
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import t8.k_2
import t8.t_2
import y8.g_2
import z5.o0_2
import android.app.Activity
import android.os.Bundle
import org.json.JSONArray
import org.json.JSONObject
import java.io.Closeable
import java.io.IOException
import java.util.Arrays
import java.util.HashMap
import kotlin.coroutines.Continuation
import kotlinx.serialization.KSerializer

open class CommonUtils : Z5.b_2, r3.a_2 {

	companion object {

		/**
		 * Output order follows the input; an empty list yields an empty list.
		 */
		fun toEventBundles(events: ArrayList<Event>): ArrayList<Bundle> {
			val bundles = ArrayList<Bundle>()

			events.forEach { event ->
				val bundle = Bundle()

				bundle.putInt("event_type", event.type)
				bundle.putLong("event_timestamp", event.timestamp)

				bundles.add(bundle)
			}

			return bundles
		}

		fun checkNotNull(argument: Any?, message: String) {
			if (argument == null) {
				throw NullPointerException(message)
			}
		}

		fun checkNonNegative(argument: Int) {
			if (argument < 0) {
				throw IllegalArgumentException()
			}
		}

		/**
		 * Only IOException is swallowed; runtime exceptions from close() still propagate.
		 */
		fun closeQuietly(closeable: Closeable) {
			try {
				closeable.close()
			} catch (ignored: IOException) {
			}
		}

		/**
		 * b is the total change and d the duration, with output rising from 0 to b; for b=100,
		 * d=100: t=25 gives 50*0.5³=6.25, t=75 gives 50*((-0.5)³+2)=93.75.
		 */
		fun easeInOutCubic(t: Float, b: Float, d: Float): Float {
			var time = t
			time /= (d / 2.0).toFloat()
			val change: Float = b / 2.0f
			if (time < 1) return change * time * time * time + 0.0f
			time -= 2
			return (change * (time * time * time + 2) + 0.0f)
		}

		fun newNamedProvider(provider: KSerializer<*>, name: String): O_2 {
			return O_2(name, P_2(provider))
		}

		fun checkArgument(errorMessage: String?, condition: Boolean) {
			if (!condition) {
				throw IllegalArgumentException(errorMessage)
			}
		}

		/**
		 * The root dict sits at index 0 when local, else 1; for [x, dict, "a", "b"] with
		 * isLocal=false it descends into "a" and reads "b", returning default if the root or "a"
		 * is not an object, but opt's null if "b" is missing.
		 */
		fun getDictValueOrDefault(propertyPath: List<Any?>, default: Any?, isLocal: Boolean): Any? {
			val key0Index = if (isLocal) 0 else 1
			var currentDict = propertyPath[key0Index] as? JSONObject ?: return default

			propertyPath.slice(key0Index + 1 until propertyPath.lastIndex).forEach {
				val key = it as String
				val value = currentDict.optJSONObject(key)
				currentDict = value ?: return default
			}

			val lastKey = propertyPath.last() as String
			return currentDict.opt(lastKey)
		}

		fun checkFiniteFloat(name: String, f: Float) {
			if (f.isNaN()) {
				throw IllegalArgumentException("$name must not be NaN")
			}
			if (f.isInfinite()) {
				throw IllegalArgumentException("$name must not be infinite")
			}
		}

		fun expectHyphenAt(index: Int, string: String) {
			if (string[index] != '-') {
				throw IllegalArgumentException(
						"Expected '-' (hyphen) at index $index, but was '${string[index]}'")
			}
		}

		/**
		 * Signed bytes at or above 0x80 are negative, so they fail the printable range check and
		 * reach the octal branch.
		 */
		fun escapeBytes(bytes: ByteString): String {
			val builder = StringBuilder(bytes.size())
			for (i in 0 until bytes.size()) {
				val b: Byte = bytes.byteAt(i)
				when (b.toInt()) {
					0x07 -> builder.append("\\a")
					0x08 -> builder.append("\\b")
					0x0c -> builder.append("\\f")
					0x0a -> builder.append("\\n")
					0x0d -> builder.append("\\r")
					0x09 -> builder.append("\\t")
					0x0b -> builder.append("\\v")
					0x5c -> builder.append("\\\\")
					0x27 -> builder.append("\\\'")
					0x22 -> builder.append("\\\"")
					else -> if (b >= 0x20 && b <= 0x7e) {
						builder.append(b.toInt().toChar())
					} else {
						// Non-printable bytes are written as a three-digit octal escape
						builder.append('\\')
						// The masks keep three octal digits despite sign extension: byte 0xFF (-1)
						// becomes "\377", and 0x01 becomes "\001".
						builder.append((0x30 + (b.toInt() ushr 6 and 3)).toChar())
						builder.append((0x30 + (b.toInt() ushr 3 and 7)).toChar())
						builder.append((0x30 + (b.toInt() and 7)).toChar())
					}
				}
			}
			return builder.toString()
		}

		/**
		 * JSONObject.NULL is tested first because it is neither a Number, a dict nor an array and
		 * would otherwise be named by its class.
		 */
		fun throwIncorrectType(methodName: String, path: List<Any?>, expected: y5.d_2, value: Any, methodCall: Boolean) {
			val valueType = when (value) {
				JSONObject.NULL -> "Null"
				is Number -> "Number"
				is JSONObject -> "Dict"
				is JSONArray -> "Array"
				else -> value::class.java.simpleName
			}

			throwEvaluationError(path, methodCall, methodName,
					"Incorrect value type: expected ${expected.typeName}, got $valueType.")
		}

		fun throwInvalidArgument(methodName: String, reason: String, path: List<Any?>) {
			z5.i.i("dict", methodName, path, reason, false)
		}

		/**
		 * The first path element is dropped and the rest joined inside methodName(...), with
		 * "<dict>, " prefixed unless isInline; the Nothing return type requires the final call
		 * never to return normally.
		 */
		fun throwEvaluationError(path: List<Any?>, isInline: Boolean, methodName: String, message: String): Nothing {
			val bodyPath = path.subList(1, path.size).joinToString(prefix = methodName + "(" + (if (isInline) "" else "<dict>, "), postfix = ")",
					transform = o0_2.g)
			y5.c_2.c(bodyPath, message, null)
		}

		/**
		 * Any failed step, including a null dict hit by !! or JSONObject.get on a missing last
		 * key, is caught and rethrown as an evaluation error naming that key.
		 */
		fun getDictValue(methodName: String, propertyPath: List<Any?>, isLocal: Boolean): Any {
			var currentDict = propertyPath.first() as JSONObject?
			propertyPath.slice(1 until propertyPath.lastIndex).forEach {
				val key = it as String
				val result = runCatching {
					currentDict = currentDict!!.opt(key) as? JSONObject
				}
				if (result.isFailure) {
					throwEvaluationError(propertyPath, isLocal, methodName, "Missing property \"$key\" in the dict.")
				}
			}
			val lastKey = propertyPath.last() as String
			val result = runCatching {
				currentDict!!.get(lastKey)
			}
			if (result.isFailure) {
				throwEvaluationError(propertyPath, isLocal, methodName, "Missing property \"$lastKey\" in the dict.")
			}
			return result.getOrThrow()
		}

		fun isResponseOk(result: BillingResult): Boolean {
			return result.responseCode == BillingResponseCode.OK
		}

		/**
		 * Locking on the class ensures the holder is created once, from the application context
		 * when it is non-null, and reused by later calls.
		 */
		fun getManager(activity: Activity): H2.b_2 {
			val holder: H2.s_2 = synchronized(H2.d_2::class.java) {
				if (H2.d_2.b == null) {
					val applicationContext = activity.applicationContext
					H2.d_2.b = H2.s_2(E4.e_2(applicationContext ?: activity))
				}
				H2.d_2.b
			}
			return (holder.b as I2.c_2).zza() as H2.b_2
		}

		/**
		 * Byte positions run from 7-start down to 8-end, so nothing is written unless start < end;
		 * start=0, end=8 maps all 8 bytes and writes 16 bytes from offset, each table entry giving
		 * a high and a low byte.
		 */
		fun encodeLongBytes(v: Long, buffer: ByteArray, offset: Int, start: Int, end: Int) {
			var j = 7 - start
			val jEnd = 8 - end
			var index = offset
			if (jEnd <= j) {
				while (true) {
					val lookup = q8.c_2.a
					val string = lookup[(v shr (j shl 3) and 0xFF).toInt()]
					buffer[index++] = (string shr 8).toByte()
					buffer[index++] = string.toByte()
					if (j == jEnd)
						break
					j--
				}
			}
		}

		/**
		 * Delegates of other types get a fresh k_2(1, ...); otherwise the loop stores the marker
		 * when the field is empty, claims an existing k_2 by compare-and-set, and keeps re-reading
		 * while the field holds the marker or a Throwable.
		 */
		fun <T> getOrCreateCancellable(delegate: Continuation<T>): k_2<T> {
			if (delegate !is y8.f_2) return k_2(1, delegate)
			val before = y8.f_2.i
			var claimed: k_2<T>? = null
			loop@ while (true) {
				val state = before.get(delegate)
				val taken = g_2.b
				// no continuation yet -- perform lazy initialization
				if (state == null) {
					before.set(delegate, taken)
					break
				}
				if (state is k_2<*>) {
					// try to get it
					do {
						if (before.compareAndSet(delegate, state, taken)) {
							@Suppress("UNCHECKED_CAST")
							claimed = state as k_2<T>
							break@loop
						}
					} while (before.get(delegate) === state)
					// just retry from scratch
					continue
				}
				if (state !== taken && state !is Throwable) {
					throw IllegalStateException("Inconsistent state $state")
				}
			}
			// A claimed instance is reused only after g is reset to (1 shl 29)-1 = 536870911 and h
			// to t8.b_2.b; otherwise a new k_2(2, ...) is built.
			if (claimed != null) {
				val take = k_2.h.get(claimed)
				if (take is t_2 && take.d != null) {
					claimed.n()
				} else {
					k_2.g.set(claimed, (1 shl 29) - 1)
					k_2.h.set(claimed, t8.b_2.b)
					return claimed
				}
			}
			return k_2(2, delegate)
		}
	}

	/**
	 * Repeats are copied until depth reaches 10, then skipped: a frame X repeated 15 times keeps
	 * its first 10 copies, while runs like A B A B A B C stay whole.
	 */
	override fun c(stackTrace: Array<StackTraceElement>): Array<StackTraceElement> {

		val lastIndexOf: HashMap<StackTraceElement, Int> = HashMap()
		var compressedLen = 0
		val compressed: Array<StackTraceElement> = stackTrace.copyOf()
		var depth = 1
		var frame: StackTraceElement

		var lastIndex: Int?
		var duplicateLen: Int
		var newDepth: Int
		var isDuplicate: Boolean
		var i: Int = 0
		while (i < stackTrace.size) {
			frame = stackTrace[i]
			newDepth = i
			isDuplicate = false
			lastIndex = lastIndexOf.get(frame)
			if (lastIndex != null) {
				duplicateLen = i - lastIndex
				// a repeat counts only if the whole run since the last occurrence repeats
				if (i + duplicateLen <= stackTrace.size) {
					isDuplicate = true
					var offset = 0
					while (offset < duplicateLen) {
						if (!stackTrace[lastIndex + offset].equals(stackTrace[i + offset])) {
							isDuplicate = false
							break
						}
						offset++
					}
				}
				if (isDuplicate) {
					if (depth < 10) {
						System.arraycopy(
								stackTrace,
								i,
								compressed,
								compressedLen,
								duplicateLen
						)
						compressedLen += duplicateLen
						depth++
					}
					newDepth = duplicateLen - 1 + i
				}
			}

			if (!isDuplicate) {
				compressed[compressedLen++] = stackTrace[i]
				depth = 1
			}

			// Storing the run start, not its end, makes the next comparison measure the distance
			// between consecutive starts.
			lastIndexOf[frame] = i
			i = newDepth + 1
		}

		if (compressedLen < stackTrace.size) {
			return Arrays.copyOfRange(compressed, 0, compressedLen)
		}

		// The input array itself is returned when nothing was dropped, rather than the working
		// copy.
		return stackTrace
	}

	override fun get(name: String): x5.b_2? {
		return null
	}
}
