/*
 * One PermissionTypeCodec is created lazily on first access to codec and shared afterwards.
 */
package app.pigeon

import io.flutter.plugin.common.MessageCodec

interface MessageCodecProvider {
    companion object CodecHolder {
        val codec: MessageCodec<Any?> by lazy { PermissionTypeCodec() }
    }
}
