/*
 * Lets a caller set per-request connect, read and write timeouts in milliseconds through three
 * request headers, falling back to fields of the wrapped chain when a header is absent. Each value
 * passes through okhttp's checkDuration and is applied in one of three successive chain copies,
 * and the headers are removed from the request before it is forwarded. Any exception while reading
 * or applying them is logged and the unchanged chain and request are used instead.
 */
package app.timeout

import T8.f_2
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.checkDuration
import java.util.concurrent.TimeUnit

class TimeoutInterceptor() : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val realInterceptorChain = f_2(chain)
        val request = realInterceptorChain.e
        val headers = request.headers

        // Only reading and applying the timeouts is caught; the request itself runs once, below.
        val (next, nextRequest) = try {
            // toInt() throws NumberFormatException for a non-numeric header such as "5s", which
            // the catch below turns into the unchanged fallback path.
            val connectTimeout = headers["X-Connect-Timeout"]?.toInt()
                    ?: realInterceptorChain.f
            val readTimeout = headers["X-Read-Timeout"]?.toInt()
                    ?: realInterceptorChain.g
            val writeTimeout = headers["X-Write-Timeout"]?.toInt()
                    ?: realInterceptorChain.h
            o9.a_2.a.a("TimeoutInterceptor :::: Request timeout values (ms): {connectTimeout: $connectTimeout, readTimeout: $readTimeout, writeTimeout: $writeTimeout}")
            val unit = TimeUnit.MILLISECONDS
            // Each copy of the chain replaces only the timeout selected by its mask
            if (realInterceptorChain.d != null) {
                // This IllegalStateException is also an Exception, so it is caught below and the
                // request proceeds with its original timeouts instead of failing.
                throw IllegalStateException("Timeouts can't be adjusted in a network interceptor")
            }
            // checkDuration throws for a negative value, for one too large for an Int, or for a
            // positive value that rounds to zero, and each of these leads to the fallback.
            val withConnectTimeout = f_2.b(realInterceptorChain, 0, null, null,
                    checkDuration("connectTimeout", connectTimeout.toLong(), unit), 0, 0, 55)
            if (withConnectTimeout.d != null) {
                throw IllegalStateException("Timeouts can't be adjusted in a network interceptor")
            }
            val withReadTimeout = f_2.b(withConnectTimeout, 0, null, null,
                    0, checkDuration("readTimeout", readTimeout.toLong(), unit), 0, 47)
            if (withReadTimeout.d != null) {
                throw IllegalStateException("Timeouts can't be adjusted in a network interceptor")
            }
            val withWriteTimeout = f_2.b(withReadTimeout, 0, null, null,
                    0, 0, checkDuration("writeTimeout", writeTimeout.toLong(), unit), 31)
            // Only the forwarded copy loses the three headers; on the fallback path the original
            // request is sent with them still attached.
            val builder = request.newBuilder()
            builder.removeHeader("X-Connect-Timeout")
            builder.removeHeader("X-Read-Timeout")
            builder.removeHeader("X-Write-Timeout")
            withWriteTimeout to builder.build()
        } catch (ex: Exception) {
            o9.a_2.a.a("TimeoutInterceptor :::: Couldn't intercept the request. Error:\n$ex")
            realInterceptorChain to request
        }
        // Proceeding outside the try lets network errors reach the caller instead of being logged
        // and hidden as timeout failures.
        return next.a(nextRequest)

    }
}
