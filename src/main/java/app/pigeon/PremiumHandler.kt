/*
 * Chooses one of two actions by the mode fixed at construction, ignores the message payload, and
 * replies on the channel only after the chosen action has returned.
 */
package app.pigeon

import com.ai.looksmax.MainActivity
import com.zipoapps.premiumhelper.d_2
import com.zipoapps.premiumhelper.ui.settings.c_2
import errors.ErrorArgs
import io.flutter.plugin.common.BasicMessageChannel
import messages.MessageArgs
import n6.s_2
import s6.f_2

/**
 * Handler for premium helper actions, selected by [mode].
 * Every call is answered with an empty result.
 */
internal class PremiumHandler(
    private val activity: MainActivity,
    private val mode: Int
) : BasicMessageChannel.MessageHandler<Any?> {

    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        when (mode) {
            0 -> {
                val offering = s_2(0L, 7)
                // The cast of y.b to f_2 is not checked at compile time; if it fails, the
                // ClassCastException leaves onMessage before any reply is sent.
                val premiumHelper = d_2.a_2.a()
                (premiumHelper.y.b as f_2).g(activity, offering)
            }
            else -> {
                d_2.a_2.a()
                c_2.a(activity)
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
