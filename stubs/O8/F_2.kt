// OkHttp's ResponseBody under the name the app's code uses; it hands on to the real one.
package O8

import okhttp3.MediaType
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody

class F_2(@JvmField val real: ResponseBody) {
    fun string(): String = real.string()

    object b_2 {
        fun b(text: String, contentType: MediaType?): F_2 = F_2(text.toResponseBody(contentType))
    }
}
