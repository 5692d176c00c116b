package proxy

object SharedClient {
    /**
     * Built once on first read. config must be assigned before then, or its interceptor is never
     * added.
     */
    val lazyClient: Lazy<Any> = lazy(Initializer(0))
    var config: SharedClientConfig? = null
}
