/*
 * Round-trips messages through each codec on a real DartExecutor. DartSide encodes Dart's message,
 * and the codec decodes it for a handler that replies with the same value. DartSide then decodes
 * the reply, so each pair checks decoding and re-encoding together.
 */
package app

import app.pigeon.PermissionType
import app.pigeon.PermissionTypeCodec
import app.pigeon.ThemeModeCodec
import com.ai.looksmax.pigeons.ph.VisionMode
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.MessageCodec
import org.junit.Assert.assertEquals
import org.junit.Test
import proxy.FieldListBody
import proxy.FilePart
import proxy.ProxyMessageCodec
import proxy.RawBody
import proxy.TextPart
import start.DartSide
import start.DartSide.Tagged

/** Each codec on a channel: what the app decodes from Dart's message, and what Dart reads back. */
class CodecTest {
    /**
     * decoded and answer are read right after handleMessageFromDart returns, so the handler and
     * its reply must complete within that call.
     */
    private fun echo(codec: MessageCodec<Any?>, message: Any?): Pair<Any?, Any?> {
        val messenger = DartExecutor()
        var decoded: Any? = null
        BasicMessageChannel(messenger, "echo", codec).setMessageHandler { m, reply -> decoded = m; reply.reply(m) }
        var answer: Any? = null
        messenger.handleMessageFromDart("echo", DartSide.Codec.encodeMessage(message)) { answer = DartSide.Codec.decodeMessage(it) }
        return decoded to answer
    }

    /**
     * Raw value 1 decodes to STORAGE and 2 to DARK. Raw value 7 matches no VisionMode, so both the
     * decoded value and the echoed reply are null.
     */
    @Test
    fun permissionTypeAndThemeModeCarryTheirEnumsAndAnUnknownRawIsNull() {
        assertEquals(PermissionType.STORAGE to Tagged(129, 1), echo(PermissionTypeCodec(), Tagged(129, 1L)))
        assertEquals(VisionMode.DARK to Tagged(129, 2), echo(ThemeModeCodec(), Tagged(129, 2L)))
        assertEquals(null to null, echo(ThemeModeCodec(), Tagged(129, 7L)))
    }

    /**
     * Tag 0x81 holds a raw body, and 0x82 holds a field list whose entries are 0x83 text parts and
     * 0x84 file parts. A 0x81 value that is not a list decodes to null.
     */
    @Test
    fun proxyCodecCarriesBodiesAndParts() {
        val fields = Tagged(0x82, listOf(listOf(Tagged(0x83, listOf("name", "Ann")), Tagged(0x84, listOf("photo", "face.jpg", "/tmp/face.jpg")))))
        val (decoded, answer) = echo(ProxyMessageCodec(), listOf(Tagged(0x81, listOf("{}")), fields))
        assertEquals(listOf(RawBody("{}"), FieldListBody(listOf(TextPart("name", "Ann"), FilePart("photo", "face.jpg", "/tmp/face.jpg")))), decoded)
        assertEquals(listOf(Tagged(0x81, listOf("{}")), fields), answer)
        assertEquals(null to null, echo(ProxyMessageCodec(), Tagged(0x81, "not a list")))
    }
}
