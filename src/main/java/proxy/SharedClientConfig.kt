package proxy

import okhttp3.Interceptor

/**
 * The shared client's settings: interceptor is put first in the client's chain.
 */
class SharedClientConfig(@JvmField val interceptor: Lazy<Interceptor>)
