// Retrofit's Response under the name the app's code uses; it hands on to retrofit2.Response.
package l9

import O8.E_2
import O8.F_2

class u_2(@JvmField val a: E_2, @JvmField val b: Any?) {
    companion object {
        @JvmStatic
        fun c(body: Any?): u_2 = of(retrofit2.Response.success(body))

        @JvmStatic
        fun a(code: Int, errorBody: F_2): u_2 = of(retrofit2.Response.error<Any?>(code, errorBody.real))

        private fun of(response: retrofit2.Response<*>) = u_2(E_2(response.raw()), response.body())
    }
}
