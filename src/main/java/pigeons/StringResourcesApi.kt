/*
 * Contract for looking up a string resource by name, with one StandardMessageCodec created lazily
 * and shared through the companion.
 */
package pigeons

import io.flutter.plugin.common.MessageCodec
import io.flutter.plugin.common.StandardMessageCodec

interface StringResourcesApi {
    /** The app's string resource named by key, or null when it has none. */
    fun getString(key: String): String?

    companion object {
        val codec: MessageCodec<Any?> by lazy { StandardMessageCodec() }
    }
}
