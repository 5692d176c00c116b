/*
 * Extends the standard Flutter message codec so VisionMode values travel as tag byte 129 followed
 * by their raw number, and readValueOfType maps that tag back through VisionMode.ofRaw.
 */
package app.pigeon

import com.ai.looksmax.pigeons.ph.VisionMode
import io.flutter.plugin.common.StandardMessageCodec
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer

class ThemeModeCodec : StandardMessageCodec() {
  override fun readValueOfType(type: Byte, buffer: ByteBuffer): Any? {
    return when (type) {
      129.toByte() -> {
        // A null payload, or a raw with no matching VisionMode, yields null instead of an error.
        return (readValue(buffer) as Long?)?.let {
          VisionMode.ofRaw(it.toInt())
        }
      }
      else -> super.readValueOfType(type, buffer)
    }
  }
  override fun writeValue(stream: ByteArrayOutputStream, value: Any?)   {
    when (value) {
      is VisionMode -> {
        stream.write(129)
        writeValue(stream, value.raw)
      }
      else -> super.writeValue(stream, value)
    }
  }
}
