/*
 * Extends Flutter's standard message codec with four body types. Each is written as a type byte
 * followed by its fields packed into a standard list. Reading reverses this: the list is decoded
 * with readValue and its elements are cast by position into the matching class. Unknown types fall
 * back to the base codec.
 */
package proxy

import io.flutter.plugin.common.StandardMessageCodec
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer

class ProxyMessageCodec : StandardMessageCodec() {
    override fun readValueOfType(type: Byte, buffer: ByteBuffer): Any? {
        return when (type.toInt()) {
            -127 -> {   // RawBody (0x81)
                // Bytes are signed, so 0x81 arrives as -127. If the payload is not a list, the
                // branch yields null rather than failing.
                val body = readValue(buffer) as? List<*>
                body?.let { RawBody(it[0] as Any) }
            }
            -126 -> {   // FieldListBody (0x82)
                val body = readValue(buffer) as? List<*>
                body?.let { FieldListBody(it[0] as List<ApiProxyField>) }
            }
            -125 -> {   // TextPart (0x83)
                val body = readValue(buffer) as? List<*>
                body?.let { TextPart(it[0] as String, it[1] as String) }
            }
            -124 -> {   // FilePart (0x84)
                val body = readValue(buffer) as? List<*>
                body?.let { FilePart(it[0] as String, it[1] as String, it[2] as String) }
            }
            else -> super.readValueOfType(type, buffer)
        }
    }

    override fun writeValue(stream: ByteArrayOutputStream, value: Any?) {
        when (value) {
            is RawBody -> {
                stream.write(0x81)
                // The field order in each list must match the positional casts in readValueOfType.
                writeValue(stream, listOf(value.body))
            }
            is FieldListBody -> {
                stream.write(0x82)
                writeValue(stream, listOf(value.fields))
            }
            is TextPart -> {
                stream.write(0x83)
                writeValue(stream, listOf(value.name, value.value))
            }
            is FilePart -> {
                stream.write(0x84)
                writeValue(stream, listOf(value.name, value.filename, value.path))
            }
            else -> super.writeValue(stream, value)
        }
    }
}
