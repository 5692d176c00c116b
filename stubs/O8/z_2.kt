// OkHttp's Request and its Builder under the names the app's code uses; they hand on to the real ones.
package O8

import okhttp3.Request

class z_2(@JvmField val real: Request) {
    /** The request's headers. */
    @JvmField val c = s_2(real.headers)

    /** A builder that starts from this request. */
    fun a() = a_2(real.newBuilder())

    class a_2(@JvmField val real: Request.Builder) {
        @JvmField val c = s_2.a_2(real)

        fun b() = z_2(real.build())
    }
}
