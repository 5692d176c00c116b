/*
 * Launches the app and then feeds the calls file named by the calls system property, line by line,
 * to DartSide.run; if the property is missing, it fails right after launch.
 */
package start

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/**
 * The start: launches the app under Robolectric and plays the Dart side from the calls file given
 * as -Dcalls=FILE (see README), printing the app's log lines as they come.
 */
@RunWith(RobolectricTestRunner::class)
class Start {
    @Test
    fun run() {
        val dart = DartSide().launch()
        File(System.getProperty("calls") ?: error("give the calls file as -Dcalls=FILE")).forEachLine(action = dart::run)
    }
}
