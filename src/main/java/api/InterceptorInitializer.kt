/*
 * A function object usable as a lazy initializer; invoke ignores kind and returns a new
 * TimeoutInterceptor on every call.
 */
package api

import app.timeout.TimeoutInterceptor

/**
 * kind 0 gives the interceptor that sets a request's timeouts from its headers.
 */
class InterceptorInitializer(val kind: Int) : () -> Any {

    override operator fun invoke(): Any = TimeoutInterceptor()
}
