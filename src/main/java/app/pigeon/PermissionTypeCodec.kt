/*
 * Extends the standard Flutter message codec so PermissionType values travel as tag byte 129
 * followed by their raw number, and readValueOfType maps that tag back through
 * PermissionType.ofRaw.
 */
package app.pigeon

import io.flutter.plugin.common.StandardMessageCodec
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer

class PermissionTypeCodec : StandardMessageCodec() {
  override fun readValueOfType(type: Byte, buffer: ByteBuffer): Any? {
    return when (type) {
      129.toByte() -> {
        // A null payload, or a raw with no matching entry, yields null instead of an error.
        return (readValue(buffer) as Long?)?.let {
          PermissionType.ofRaw(it.toInt())
        }
      }
      else -> super.readValueOfType(type, buffer)
    }
  }
  override fun writeValue(stream: ByteArrayOutputStream, value: Any?)   {
    when (value) {
      is PermissionType -> {
        stream.write(129)
        writeValue(stream, value.raw)
      }
      else -> super.writeValue(stream, value)
    }
  }
}
