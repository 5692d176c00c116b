// OkHttp's duration check under the name the app's code uses; it hands on to OkHttp's own.
package P8

import okhttp3.internal.checkDuration
import java.util.concurrent.TimeUnit

object b_2 {
    /** The duration in ms, or IllegalArgumentException when it is negative, too large or too small. */
    @JvmStatic
    fun b(duration: Int, name: String, unit: TimeUnit): Int = checkDuration(name, duration.toLong(), unit)
}
