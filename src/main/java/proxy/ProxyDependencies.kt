package proxy

interface ProxyDependencies {
    companion object Holder {
        /**
         * Built by HolderInitializer(0) on first read. The default lazy is synchronized, so it is
         * built only once even across threads.
         */
        val lazyValue: Lazy<Any> = lazy(HolderInitializer(0))
    }
}
