// OkHttp's RealInterceptorChain under the name the app's code uses; it hands on to the real chain
// that the OkHttpClient gives its interceptors.
package T8

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.util.concurrent.TimeUnit

class f_2(@JvmField val real: Interceptor.Chain) {
    /** The request, the connection (set in a network interceptor) and the timeouts in ms. */
    @JvmField val e: Request = real.request()
    @JvmField val d: Any? = real.connection()
    @JvmField val f: Int = real.connectTimeoutMillis()
    @JvmField val g: Int = real.readTimeoutMillis()
    @JvmField val h: Int = real.writeTimeoutMillis()

    fun a(request: Request): Response = real.proceed(request)

    companion object {
        /**
         * A copy of chain; each bit set in mask keeps the chain's own value (8 connect, 16 read,
         * 32 write timeout), a cleared one takes the given value. The index, connection and request
         * are always kept.
         */
        @JvmStatic
        fun b(chain: f_2, index: Int, exchange: Any?, request: Any?, connect: Int, read: Int, write: Int, mask: Int): f_2 {
            var copy = chain.real
            if (mask and 8 == 0) copy = copy.withConnectTimeout(connect, TimeUnit.MILLISECONDS)
            if (mask and 16 == 0) copy = copy.withReadTimeout(read, TimeUnit.MILLISECONDS)
            if (mask and 32 == 0) copy = copy.withWriteTimeout(write, TimeUnit.MILLISECONDS)
            return f_2(copy)
        }
    }
}
