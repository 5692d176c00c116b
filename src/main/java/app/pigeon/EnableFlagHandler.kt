/*
 * Ignores the incoming message, sets the g flag on n of the object returned by d_2.a_2.a(), then
 * answers the channel with an empty wrapped result.
 */
package app.pigeon

import com.zipoapps.premiumhelper.d_2
import errors.ErrorArgs
import io.flutter.plugin.common.BasicMessageChannel
import messages.MessageArgs

internal class EnableFlagHandler : BasicMessageChannel.MessageHandler<Any?> {
    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        d_2.a_2.a().n.g = true
        val error = Result.success(Unit).exceptionOrNull()
        if (error != null) {
            reply.reply(ErrorArgs.wrapError(error))
            return
        }
        reply.reply(MessageArgs.wrapResult(null))
    }
}
