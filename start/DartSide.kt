/*
 * Robolectric harness standing in for Flutter: the constructor hands this object to DartExecutor,
 * launch sets MainActivity up, and from then on call, run and settle drive it. Calls go in encoded
 * by Codec, and their replies are awaited by polling the main looper; messages the app sends out
 * arrive in send, where they are printed and answered. After every step settle prints the
 * activities and dialogs started since, with dialogsSeen marking how many dialogs were already
 * printed. The companion converts between org.json values, codec values and printed JSON, so calls
 * file lines and printed replies share one notation.
 */
package start

import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import com.ai.looksmax.MainActivity
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.StandardMessageCodec
import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer

/**
 * Plays the Dart side of the app under Robolectric: launches MainActivity, sends calls on its
 * channels as Dart encodes them, answers what the app sends to Dart, and prints all of it.
 */
class DartSide(private val print: (String) -> Unit = ::println) : BinaryMessenger {
    /** A custom type as Dart writes it: its type byte, then its value. */
    data class Tagged(val tag: Int, val value: Any?)

    /** Dart's codec: whole numbers as 64-bit ints, and custom types kept as Tagged. */
    object Codec : StandardMessageCodec() {
        /**
         * Int is widened so every whole number goes out as a 64-bit int; a Tagged writes its tag
         * byte and then its value through this same method, so ints inside it are widened too.
         */
        override fun writeValue(stream: ByteArrayOutputStream, value: Any?): Unit = when (value) {
            is Int -> super.writeValue(stream, value.toLong())
            is Tagged -> stream.write(value.tag).also { writeValue(stream, value.value) }
            else -> super.writeValue(stream, value)
        }

        /**
         * The type byte is signed, so 0x81 arrives as -127; masked with 0xff it is 129, and every
         * type from 128 up is read back as Tagged with its decoded value, while lower types are
         * the standard ones.
         */
        override fun readValueOfType(type: Byte, buffer: ByteBuffer): Any? =
            if (type.toInt() and 0xff >= 128) Tagged(type.toInt() and 0xff, readValue(buffer))
            else super.readValueOfType(type, buffer)
    }

    /**
     * Built but not yet created; launch runs its setup, and activity is usable only after that.
     */
    val controller = Robolectric.buildActivity(MainActivity::class.java)
    val activity: MainActivity get() = controller.get()
    private var dialogsSeen = 0

    init {
        // Done in the constructor, before launch, so DartExecutor already holds this object when
        // the activity is created.
        DartExecutor.dart = this
    }

    /**
     * Returns this, so construction and launch chain, as in ProxyTest.
     */
    fun launch(): DartSide = apply { controller.setup(); settle() }

    /** Sends [message] on [channel] and gives the reply as JSON, once it comes (up to 30 s). */
    fun call(channel: String, message: Any?): String? {
        var answer: String? = null
        // The reply callback may come from background work rather than the main thread, which is
        // why the answer is polled for below.
        activity.flutterEngine.dartExecutor.handleMessageFromDart(channel, Codec.encodeMessage(message)) { bytes ->
            answer = json(Codec.decodeMessage(bytes))
            print("reply $channel $answer")
        }
        // json never gives null, so any reply ends the wait, even an empty one, which becomes the
        // text null; with no reply the method returns null after 30 s.
        waitFor(30_000) { answer != null }
        // Prints the activities and dialogs that handling the call started.
        settle()
        return answer
    }

    /** Runs one line of a calls file. */
    fun run(line: String) {
        // At most three words, so the last keeps its spaces: call CH {"a": 1} gives call, CH and
        // {"a": 1}.
        val words = line.trim().split(Regex("\\s+"), limit = 3)
        // A blank line trims to "" and splits to one empty word; a first word that only starts
        // with #, like #note, falls through to else, which skips it too.
        when (words[0]) {
            "", "#" -> return
            "call" -> call(words[1], value(JSONTokener(words.getOrElse(2) { "null" }).nextValue()))
            "view" -> {
                // words[1] is the view type registered with the platform views controller and
                // words[2] the view id; the view is made with no creation arguments and printed as
                // a tree by describe.
                val factory = activity.flutterEngine.platformViewsController.registry.getFactory(words[1])
                print("view ${words[1]} ${words[2]} ${describe(factory.create(activity, words[2].toInt(), null).view)}")
            }
            "activity" -> when (words[1]) {
                "pause" -> controller.pause()
                "resume" -> controller.resume()
                "stop" -> controller.stop()
                "start" -> controller.start()
                else -> error("activity pause|resume|stop|start, not ${words[1]}")
            }
            "wait" -> waitFor(words[1].toLong())
            "permission" -> {
                // words[1] is the permission and words[2] the result code, 0 for granted and -1
                // for denied; the launcher registered under the permission's name prints the
                // result once the dispatch below delivers it.
                activity.activityResultRegistry.register(words[1], ActivityResultContracts.RequestMultiplePermissions()) {
                    print("permission result $it")
                }.launch(arrayOf(words[1]))
                // As the platform answers: the permission request's result goes to the activity.
                ReflectionHelpers.callInstanceMethod<Unit>(activity, "dispatchRequestPermissionsResult",
                    ClassParameter.from(Int::class.java, shadowOf(activity).lastRequestedPermission.requestCode),
                    ClassParameter.from(Intent::class.java, Intent()
                        .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, arrayOf(words[1]))
                        .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, intArrayOf(words[2].toInt()))))
            }
            else -> if (!words[0].startsWith("#")) error("unknown line: $line")
        }
        // Every line ends by letting queued work run and printing what it started.
        settle()
    }

    /** Lets the main looper and background work run for up to ms milliseconds. */
    fun waitFor(ms: Long, done: () -> Boolean = { false }) {
        // If done is already true the loop never runs; otherwise each round idles the main looper
        // and sleeps 10 ms, so wait 500 gives about 50 rounds.
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end && !done()) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** Runs what is due on the main looper, then prints the activities and dialogs the app started. */
    fun settle() {
        // nextStartedActivity hands out each started intent once and gives null when none are
        // left, which ends the sequence.
        shadowOf(Looper.getMainLooper()).idle()
        val app = shadowOf(activity.application)
        generateSequence { app.nextStartedActivity }.forEach {
            print("started ${it.action ?: it.component?.className} ${it.dataString ?: ""} ${it.extras?.let { e -> e.keySet().associateWith(e::get) } ?: ""}")
        }
        // Skips the dialogs printed by earlier steps, since the shown list keeps them all.
        ShadowDialog.getShownDialogs().drop(dialogsSeen).forEach {
            dialogsSeen++
            print("dialog ${if (it is AlertDialog) shadowOf(it).title else it}")
        }
    }

    /** What the app sends to Dart: printed, and answered with an empty success list. */
    override fun send(channel: String, message: ByteBuffer?, callback: BinaryMessenger.BinaryReply?) {
        // A null message decodes to null and prints as null.
        print("to-dart $channel ${json(Codec.decodeMessage(message))}")
        callback?.reply(Codec.encodeMessage(listOf<Any?>()))
    }

    /**
     * Handlers the app registers are dropped; calls to the app go in through the executor's
     * handleMessageFromDart in call.
     */
    override fun setMessageHandler(channel: String, handler: BinaryMessenger.BinaryMessageHandler?) = Unit

    companion object {
        /**
         * Turns parsed JSON into what Codec writes: JSON null becomes null, and an object with
         * "$tag" becomes Tagged, so {"$tag":129,"value":[{"a":1}]} is Tagged(129, [{a=1}]). Arrays
         * become lists, and Int becomes Long.
         */
        fun value(json: Any?): Any? = when (json) {
            JSONObject.NULL, null -> null
            is JSONObject -> if (json.has("\$tag")) Tagged(json.getInt("\$tag"), value(json.opt("value")))
            else json.keys().asSequence().associateWith { value(json.get(it)) }
            is JSONArray -> (0 until json.length()).map { value(json.get(it)) }
            is Int -> json.toLong()
            else -> json
        }

        /**
         * Renders values in the notation value reads: a Tagged prints its tag in decimal, 0x81 as
         * 129, map keys are quoted as strings, and other values print via toString, so Long 7 is 7
         * and Double 8.5 is 8.5.
         */
        fun json(value: Any?): String = when (value) {
            null -> "null"
            is String -> JSONObject.quote(value)
            is Tagged -> "{\"\$tag\":${value.tag},\"value\":${json(value.value)}}"
            is List<*> -> value.joinToString(",", "[", "]") { json(it) }
            is Map<*, *> -> value.entries.joinToString(",", "{", "}") { "${json(it.key.toString())}:${json(it.value)}" }
            else -> value.toString()
        }

        /**
         * Class name plus, for a TextView, its text and layout size, where -1 is MATCH_PARENT and
         * null means no layout params; a ViewGroup lists its children recursively in brackets.
         */
        fun describe(view: View): String = view.javaClass.simpleName + when (view) {
            is TextView -> "(\"${view.text}\" ${view.layoutParams?.width}x${view.layoutParams?.height})"
            is ViewGroup -> (0 until view.childCount).joinToString(",", "[", "]") { describe(view.getChildAt(it)) }
            else -> ""
        }
    }
}
