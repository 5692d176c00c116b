/*
 * Declares the request call that Dart proxies through the app, with its codec built lazily by
 * HolderInitializer.
 */
package proxy

import io.flutter.plugin.common.MessageCodec

interface ProxyApi {
    /**
     * Runs the request for Dart; callback gets the reply list, once.
     */
    fun sendRequest(request: Any?, callback: (Any?) -> Unit)

    companion object Holder {
        /**
         * Built by HolderInitializer(0) on first read. The default lazy is synchronized, so it is
         * built only once even across threads.
         */
        val lazyValue: Lazy<Any> = lazy(HolderInitializer(0))

        // The cast is unchecked; it holds because HolderInitializer's invoke always returns a
        // ProxyMessageCodec.
        @Suppress("UNCHECKED_CAST")
        val codec: MessageCodec<Any?> get() = lazyValue.value as MessageCodec<Any?>
    }
}
