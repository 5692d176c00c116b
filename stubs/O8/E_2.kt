// OkHttp's Response under the name the app's code uses; it hands on to the real okhttp3.Response.
package O8

import java.io.Closeable

class E_2(@JvmField val real: okhttp3.Response) : Closeable {
    /** The code, the message and the body of the response. */
    @JvmField val e: Int = real.code
    @JvmField val d: String = real.message
    @JvmField val h: F_2? = real.body?.let(::F_2)

    fun c(): Boolean = real.isSuccessful

    override fun close() = real.close()
}
