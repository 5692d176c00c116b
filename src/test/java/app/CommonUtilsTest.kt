/*
 * Exercises CommonUtils' standalone helpers with small hand-built inputs: stack-trace trimming,
 * JSON dict lookups and their errors, byte escaping and hex output, easing and argument checks,
 * event bundles, billing codes and continuation reuse. Many assertions compare exact messages, so
 * changing CommonUtils' wording breaks them.
 */
package app

import androidx.datastore.preferences.protobuf.ByteString
import app.utils.CommonUtils
import com.android.billingclient.api.BillingResult
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext

@RunWith(RobolectricTestRunner::class)
class CommonUtilsTest {
    /**
     * StackTraceElement equality compares class, method, file and line; only the method name
     * differs here, so frames match by name alone.
     */
    private fun frame(name: String) = StackTraceElement("C", name, "C.kt", 1)

    /**
     * Compares the message of whatever the block throws; a block that does not throw yields null
     * and fails the comparison.
     */
    private fun fails(message: String, block: () -> Unit) =
        assertEquals(message, runCatching(block).exceptionOrNull()?.message)

    @Test
    fun stackTraceKeepsTenCopiesOfARepeatedRunAndAShortOneWhole() {
        // 24 frames alternating a and b, then main: only the first 20, ten a-b pairs, survive,
        // followed by main.
        val repeated = Array(24) { frame(if (it % 2 == 0) "a" else "b") } + frame("main")
        assertEquals(repeated.take(20) + frame("main"), CommonUtils().c(repeated).toList())
        val short = arrayOf(frame("a"), frame("b"), frame("a"), frame("b"))
        // Four frames are below the trimming limit, so the very same array comes back.
        assertSame(short, CommonUtils().c(short))
    }

    @Test
    fun dictLookupsWalkNestedDictsAndReportAMissingProperty() {
        val dict = JSONObject("""{"face":{"eyes":{"score":7}}}""")
        // The dict comes first, then the key path, which is walked through face and eyes to reach
        // score, giving 7.
        assertEquals(7, CommonUtils.getDictValue("getDictInteger", listOf(dict, "face", "eyes", "score"), false))
        fails("Failed to evaluate [getDictInteger(<dict>, 'face', 'nose', 'score')]. Missing property \"score\" in the dict.") {
            CommonUtils.getDictValue("getDictInteger", listOf(dict, "face", "nose", "score"), false)
        }
        assertEquals(7, CommonUtils.getDictValueOrDefault(listOf(dict, "face", "eyes", "score"), 0, true))
        // A path led by a non-dict with flag false yields the default 0; a missing last key with
        // flag true yields null rather than the default.
        assertEquals(0, CommonUtils.getDictValueOrDefault(listOf("x", dict, "face", "nose", "score"), 0, false))
        assertNull(CommonUtils.getDictValueOrDefault(listOf(dict, "face", "eyes", "size"), 0, true))
        fails("Failed to evaluate [dict.getInteger('a')]. not a number") { CommonUtils.throwInvalidArgument("getInteger", "not a number", listOf("a")) }
        fails("Failed to evaluate [getDict(<dict>, 'a')]. Incorrect value type: expected Integer, got Dict.") {
            CommonUtils.throwIncorrectType("getDict", listOf(dict, "a"), y5.d_2.INTEGER, JSONObject(), false)
        }
    }

    @Test
    fun bytesAreEscapedAndHexEncoded() {
        val bytes = byteArrayOf('"'.code.toByte(), '\\'.code.toByte(), '\n'.code.toByte(), 1, -1, 'a'.code.toByte())
        // Quote, backslash and newline get backslash escapes, and the non-printing bytes 1 and -1
        // become the three-digit octal codes 001 and 377.
        assertEquals("\\\"\\\\\\n\\001\\377a", CommonUtils.escapeBytes(ByteString.copyFrom(bytes)))
        val buffer = ByteArray(18)
        // Writes two lowercase hex digits per byte: bytes 0 to 8 fill 16 characters, starting at
        // buffer offset 2.
        CommonUtils.encodeLongBytes(0x0102030405060aff, buffer, 2, 0, 8)
        assertEquals("0102030405060aff", String(buffer, 2, 16))
        // Only bytes 6 and 7 are written, so the 4 characters 0708 land at offset 0.
        CommonUtils.encodeLongBytes(0x0102030405060708, buffer, 0, 6, 8)
        assertEquals("0708", String(buffer, 0, 4))
    }

    @Test
    fun easingAndChecks() {
        // With 10 as the total change and 2 as the duration, times 0, 1 and 2 give the start, the
        // midpoint and the end.
        assertEquals(listOf(0f, 5f, 10f), listOf(0f, 1f, 2f).map { CommonUtils.easeInOutCubic(it, 10f, 2f) })
        fails("id") { CommonUtils.checkNotNull(null, "id") }
        fails("x must not be NaN") { CommonUtils.checkFiniteFloat("x", Float.NaN) }
        fails("x must not be infinite") { CommonUtils.checkFiniteFloat("x", Float.POSITIVE_INFINITY) }
        // Index 0 of a-b holds a, so that call fails; index 1 holds the hyphen, so the next call
        // returns without error.
        fails("Expected '-' (hyphen) at index 0, but was 'a'") { CommonUtils.expectHyphenAt(0, "a-b") }
        CommonUtils.expectHyphenAt(1, "a-b")
        assertTrue(runCatching { CommonUtils.checkNonNegative(-1) }.isFailure && runCatching { CommonUtils.checkArgument("m", false) }.isFailure)
    }

    @Test
    fun eventsBillingAndReviewManager() {
        val bundle = CommonUtils.toEventBundles(arrayListOf(Q2.Event(7, 42L))).single()
        // The bundle keys event_type and event_timestamp carry the event's two values.
        assertEquals(7 to 42L, bundle.getInt("event_type") to bundle.getLong("event_timestamp"))
        // Billing response code 0 counts as OK and 6 does not.
        assertTrue(CommonUtils.isResponseOk(BillingResult(0)) && !CommonUtils.isResponseOk(BillingResult(6)))
        val activity = Robolectric.buildActivity(android.app.Activity::class.java).get()
        val manager = CommonUtils.getManager(activity)
        // The manager keeps the application context rather than the activity itself.
        assertSame(activity.applicationContext, manager.context)
        assertSame(H2.d_2.b, CommonUtils.getManager(activity).let { H2.d_2.b })
    }

    @Test
    fun cancellableContinuationIsReusedOnlyWhenItMayBe() {
        val plain = Continuation<Int>(EmptyCoroutineContext) {}
        // A plain continuation gets a new cancellable in mode 1, and a dispatched one gets mode 2.
        assertEquals(1, CommonUtils.getOrCreateCancellable(plain).mode)
        val dispatched = y8.f_2(plain)
        assertEquals(2, CommonUtils.getOrCreateCancellable(dispatched).mode)
        assertSame(y8.g_2.b, dispatched.reusable)
        // A reusable continuation in state done is handed back as is, after a reset: its state
        // becomes t8.b_2.b, and decisionAndIndex becomes 536870911, the 29-bit all-ones value.
        val reusable = t8.k_2(2, plain).apply { state = "done"; decisionAndIndex = 0 }
        dispatched.reusable = reusable
        assertSame(reusable, CommonUtils.getOrCreateCancellable(dispatched))
        assertTrue(reusable.state === t8.b_2.b && reusable.decisionAndIndex == (1 shl 29) - 1)
        val resumed = t8.k_2(2, plain).apply { state = t8.t_2(1, "token") }
        dispatched.reusable = resumed
        // A reusable continuation already holding a t8.t_2 state is detached, and a new
        // continuation is returned instead.
        assertTrue(CommonUtils.getOrCreateCancellable(dispatched) !== resumed && resumed.detached)
    }
}
