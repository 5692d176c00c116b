/*
 * Drives LegacyMeasurementManagerImpl against Robolectric's platform MeasurementManager. The
 * status query returns 0, while registering a source or a trigger fails with the platform's own
 * message. This shows that the platform's errors reach the caller unchanged.
 */
package app.measurement

import android.adservices.measurement.MeasurementManager
import android.net.Uri
import org.robolectric.RuntimeEnvironment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MeasurementTest {
    @Test
    fun callsReachThePlatformManagerAndItsErrorsComeBack() {
        val manager = MeasurementManager.get(RuntimeEnvironment.getApplication())
        val api = LegacyMeasurementManagerImpl(manager)
        // Each call wraps runBlocking in runCatching, so a failure in the suspend call becomes a
        // Result the assertions can inspect instead of ending the test.
        val status = runCatching { runBlocking { api.getMeasurementApiStatus() } }
        val source = runCatching { runBlocking { api.registerSource(Uri.parse("https://looksmax.example/s"), null) } }
        val trigger = runCatching { runBlocking { api.registerTrigger(Uri.parse("https://looksmax.example/t")) } }
        assertEquals(0, status.getOrThrow())
        assertEquals(listOf("Unable to find the service", "Unable to find the service"), listOf(source, trigger).map { it.exceptionOrNull()?.message })
    }
}
