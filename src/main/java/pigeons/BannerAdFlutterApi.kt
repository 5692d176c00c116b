/*
 * Sends the loaded-banner message on a new BasicMessageChannel for each call, with [viewId,
 * heightDp] as the payload. Dart's reply is then mapped to a Result for the caller.
 */
package pigeons

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MessageCodec
import io.flutter.plugin.common.StandardMessageCodec

/**
 * Tells Dart that a banner view has loaded its ad, and its height in dp, so it can be placed.
 */
class BannerAdFlutterApi(val binaryMessenger: BinaryMessenger) {

    fun onAdLoaded(viewId: Long, heightDp: Long, callback: (Result<Unit>) -> Unit) {
        val channelName = "dev.flutter.pigeon.com.ai.looksmax.pigeons.native.BannerAdFlutterApi.onAdLoaded"
        // Any List reply counts as success. Anything else, including null when nothing on the Dart
        // side answers, becomes a failure that carries the channel name.
        BasicMessageChannel<Any?>(binaryMessenger, channelName, codec)
            .send(listOf(viewId, heightDp)) { reply ->
                callback(
                    if (reply is List<*>) Result.success(Unit)
                    else Result.failure(IllegalStateException(channelName))
                )
            }
    }

    companion object {
        val codec: MessageCodec<Any?> by lazy { StandardMessageCodec() }
    }
}
