package app.timeout

import O8.E_2
import O8.u_2
import P8.b_2
import T8.f_2
import java.util.concurrent.TimeUnit

class TimeoutInterceptor() : u_2 {
    override fun intercept(chain: u_2.a_2): E_2 {
        val realInterceptorChain = chain as f_2
        val request = realInterceptorChain.e
        val headers = request.c

        // Only reading and applying the timeouts is caught; the request itself runs once, below.
        val (next, nextRequest) = try {
            // A missing header keeps the chain's current value; a non-numeric one throws, and the
            // catch sends the request unchanged.
            val connectTimeout = headers.a("X-Connect-Timeout")?.toInt()
                    ?: realInterceptorChain.f
            val readTimeout = headers.a("X-Read-Timeout")?.toInt()
                    ?: realInterceptorChain.g
            val writeTimeout = headers.a("X-Write-Timeout")?.toInt()
                    ?: realInterceptorChain.h
            o9.a_2.a.a("TimeoutInterceptor :::: Request timeout values (ms): {connectTimeout: $connectTimeout, readTimeout: $readTimeout, writeTimeout: $writeTimeout}")
            val unit = TimeUnit.MILLISECONDS
            // Each copy of the chain replaces only the timeout selected by its mask
            if (realInterceptorChain.d != null) {
                throw IllegalStateException("Timeouts can't be adjusted in a network interceptor")
            }
            val withConnectTimeout = f_2.b(realInterceptorChain, 0, null, null,
                    b_2.b(connectTimeout, "connectTimeout", unit), 0, 0, 55)
            if (withConnectTimeout.d != null) {
                throw IllegalStateException("Timeouts can't be adjusted in a network interceptor")
            }
            val withReadTimeout = f_2.b(withConnectTimeout, 0, null, null,
                    0, b_2.b(readTimeout, "readTimeout", unit), 0, 47)
            if (withReadTimeout.d != null) {
                throw IllegalStateException("Timeouts can't be adjusted in a network interceptor")
            }
            val withWriteTimeout = f_2.b(withReadTimeout, 0, null, null,
                    0, 0, b_2.b(writeTimeout, "writeTimeout", unit), 31)
            // The timeout headers are stripped only after all three values are applied, so on this
            // path they never reach the server.
            val builder = request.a()
            builder.c.f("X-Connect-Timeout")
            builder.c.f("X-Read-Timeout")
            builder.c.f("X-Write-Timeout")
            withWriteTimeout to builder.b()
        } catch (ex: Exception) {
            o9.a_2.a.a("TimeoutInterceptor :::: Couldn't intercept the request. Error:\n$ex")
            // Any failure, including the network interceptor check, sends the original request
            // with its timeout headers and the chain's existing timeouts.
            realInterceptorChain to request
        }
        return next.a(nextRequest)

    }
}
