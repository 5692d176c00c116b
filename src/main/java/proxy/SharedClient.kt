package proxy

object SharedClient {
    /**
     * Built once on first read. client must be assigned before then, or its interceptor is never
     * added.
     */
    val lazyClient: Lazy<Any> = lazy(Initializer(0))
    var client: i7.g_2? = null
}
