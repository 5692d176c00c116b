/*
 * Keeps the given messenger; the companion codec is a Lazy, so callers read it through value.
 */
package app.pigeon

import io.flutter.plugin.common.BinaryMessenger

class PigeonChannels(binaryMessenger: BinaryMessenger) {
  val messenger: BinaryMessenger = binaryMessenger

  companion object {
    val codec = lazy { PermissionTypeCodec() }
  }
}
