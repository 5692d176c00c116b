/*
 * Checks the app's sendRequest channel end to end: each test queues answers on a local
 * MockWebServer, sends one request map through DartSide as Dart would, then checks the JSON reply
 * and the request as the server got it. A success reply is a one-item list holding the parsed
 * response body, and a failure is a list that starts with "Exception". JUnit makes a new instance
 * per test, so each test gets its own server and launched activity.
 */
package proxy

import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.DartSide
import start.DartSide.Tagged
import java.io.File
import java.util.concurrent.TimeUnit
import java.util.logging.Handler
import java.util.logging.LogRecord
import java.util.logging.Logger

@RunWith(RobolectricTestRunner::class)
class ProxyTest {
    private val server = MockWebServer().apply { start() }
    private val dart = DartSide {}.launch()

    @After
    fun stop() = server.shutdown()

    /**
     * Packs the arguments into the single map the channel takes, always aimed at the server's /api
     * path; gives the reply as JSON, or null if none came within DartSide's 30 s wait.
     */
    private fun send(method: String, headers: Map<String, String> = emptyMap(), query: Map<String, String> = emptyMap(), body: Any? = null) =
        dart.call("dev.flutter.pigeon.looksmax.ProxyApi.sendRequest", listOf(mapOf(
            "endpoint" to server.url("/api").toString(), "method" to method, "headers" to headers, "queryParams" to query, "body" to body)))

    @Test
    fun getAnswersTheServersJsonAndSendsQueryAndHeaders() {
        server.enqueue(MockResponse().setBody("""{"scores":[7,8.5]}"""))
        val logged = mutableListOf<String>()
        // Collects every message logged under OkHttpClient's class name, so the last assertion can
        // check that the request was logged but neither the token header nor the body was.
        Logger.getLogger(OkHttpClient::class.java.name).addHandler(object : Handler() {
            override fun publish(record: LogRecord) { logged += record.message }
            override fun flush() = Unit
            override fun close() = Unit
        })
        // The body comes back parsed, not as a quoted string: 7 stays 7 and 8.5 stays 8.5.
        assertEquals("""[{"scores":[7,8.5]}]""", send("GET", mapOf("X-Token" to "t", "X-Read-Timeout" to "5000"), mapOf("q" to "face")))
        val request = server.takeRequest()
        assertEquals("/api?q=face", request.path)
        assertEquals("t", request.getHeader("X-Token"))
        // X-Read-Timeout is used by the app and not passed on to the server, unlike X-Token.
        assertNull(request.getHeader("X-Read-Timeout"))
        assertTrue(logged.toString(), logged.isNotEmpty() && logged.none { "X-Token" in it || "scores" in it })
    }

    @Test
    fun aReadTimeoutHeaderShorterThanTheServerFailsAndANonNumericOneIsIgnored() {
        // Both answers hold their headers back 500 ms: the first call's 100 ms read timeout runs
        // out first, while "soon" is not a number, so the second call waits and gets {}.
        repeat(2) { server.enqueue(MockResponse().setBody("{}").setHeadersDelay(500, TimeUnit.MILLISECONDS)) }
        val failed = send("GET", mapOf("X-Read-Timeout" to "100"))!!
        assertTrue(failed, failed.startsWith("""["Exception","java.lang.Exception: API request failed: 401"""))
        assertEquals("[{}]", send("GET", mapOf("X-Read-Timeout" to "soon")))
    }

    @Test
    fun rawAndMultipartBodiesReachTheServerAsSent() {
        repeat(2) { server.enqueue(MockResponse().setBody("[]")) }
        // Type 0x81 carries a JSON body as a list holding one map, which the server must receive
        // as {"a":1}.
        send("POST", body = Tagged(0x81, listOf(mapOf("a" to 1L))))
        assertEquals("""{"a":1}""", server.takeRequest().body.readUtf8())
        val photo = File.createTempFile("face", ".jpg").apply { writeText("JPEG") }
        // 0x83 is a text part (name, value) and 0x84 a file part (name, file name, path of the
        // file to send).
        val parts = listOf(Tagged(0x83, listOf("name", "Ann")), Tagged(0x84, listOf("photo", "face.jpg", photo.path)))
        assertEquals("[[]]", send("POST", body = Tagged(0x82, listOf(parts))))
        val form = server.takeRequest().body.readUtf8()
        // The text part carries its length, 3 for "Ann", and the file part its file name and the
        // file's bytes.
        assertTrue(form, "name=\"name\"\r\nContent-Length: 3\r\n\r\nAnn" in form && "filename=\"face.jpg\"" in form && "JPEG" in form)
    }

    @Test
    fun aServerErrorAnswersTheFailureWithItsCode() {
        server.enqueue(MockResponse().setResponseCode(500).setBody("boom"))
        // The message holds the 500 status but not the body "boom", and the cause is null.
        assertTrue(send("GET")!!.startsWith("""["Exception","java.lang.Exception: API request failed: 500 - Response.error()","Cause: null"""))
    }
}
