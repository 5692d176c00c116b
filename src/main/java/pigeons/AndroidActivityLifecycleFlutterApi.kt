/*
 * Keeps only the messenger plus one StandardMessageCodec, created on first use and shared by every
 * instance.
 */
package pigeons

import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MessageCodec
import io.flutter.plugin.common.StandardMessageCodec

/**
 * Tells Dart of the activity's resume and pause; MainActivity sends on its channels.
 */
class AndroidActivityLifecycleFlutterApi(val binaryMessenger: BinaryMessenger) {
    companion object {
        val codec: MessageCodec<Any?> by lazy { StandardMessageCodec() }
    }
}
