/*
 * Holds the messenger used to reach Dart, plus a StandardMessageCodec built on first use and
 * shared by all instances.
 */
package premium

import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MessageCodec
import io.flutter.plugin.common.StandardMessageCodec

/**
 * Tells Dart what the premium helper's screens did, such as onAppShared.
 */
class PhCallbacksApi(val binaryMessenger: BinaryMessenger) {
    companion object {
        val codec: MessageCodec<Any?> by lazy { StandardMessageCodec() }
    }
}
