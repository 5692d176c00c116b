package app.handlers

import com.ai.looksmax.MainActivity
import com.ai.looksmax.pigeons.ph.VisionMode
import com.zipoapps.premiumhelper.d_2
import errors.ErrorArgs
import io.flutter.plugin.common.BasicMessageChannel
import messages.MessageArgs

/**
 * Message handler selected by [mode]:
 * - mode 1: expects a [VisionMode] as the first argument
 * - any other mode: sets the premium helper's `h` flag
 *
 * Every call is answered with an empty result.
 */
internal class DispatchHandler(
    activity: MainActivity,
    private val mode: Int
) : BasicMessageChannel.MessageHandler<Any?> {

    /**
     * Mode is fixed per instance, so each handler serves one channel. The message is only read
     * when mode is 1.
     */
    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        when (mode) {
            // A message that is not a list, or whose first element is not a VisionMode, throws
            // here and no reply is sent.
            1 -> {
                // The argument is only checked to be a VisionMode; it is not used further
                (message as List<Any?>)[0] as VisionMode
            }
            else -> {
                // Every mode other than 1, including 0, sets the flag and ignores the message.
                d_2.a_2.a().n.h = true
            }
        }
        val error = Result.success(Unit).exceptionOrNull()
        if (error != null) {
            reply.reply(ErrorArgs.wrapError(error))
        } else {
            reply.reply(MessageArgs.wrapResult(null))
        }
    }
}
