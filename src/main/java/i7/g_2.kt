package i7

import okhttp3.Interceptor

/**
 * The shared client's settings: l gives an interceptor put first in the client's chain.
 */
class g_2(@JvmField val l: Lazy<Interceptor>)
