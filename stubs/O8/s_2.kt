// OkHttp's Headers and their builder under the names the app's code uses; they hand on to the real ones.
package O8

import okhttp3.Headers
import okhttp3.Request

class s_2(@JvmField val real: Headers) {
    fun a(name: String): String? = real[name]

    class a_2(private val request: Request.Builder) {
        /** Removes every header with that name. */
        fun f(name: String) {
            request.removeHeader(name)
        }
    }
}
