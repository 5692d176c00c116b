// OkHttp's Interceptor under the name the app's code uses: a real okhttp3.Interceptor whose chain
// and response come in the wrappers that the app's interceptors read.
package O8

import okhttp3.Interceptor

interface u_2 : Interceptor {
    fun intercept(chain: a_2): E_2

    override fun intercept(chain: Interceptor.Chain): okhttp3.Response = intercept(T8.f_2(chain)).real

    /** The chain an interceptor proceeds on. */
    interface a_2
}
