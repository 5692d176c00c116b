package app.pigeon

import androidx.lifecycle.lifecycleScope
import com.ai.looksmax.MainActivity
import com.zipoapps.premiumhelper.d_2
import com.zipoapps.premiumhelper.ui.settings.PHSettingsActivity
import com.zipoapps.premiumhelper.ui.settings.b_2
import errors.ErrorArgs
import F6.t_2
import messages.MessageArgs
import android.content.Intent
import io.flutter.plugin.common.BasicMessageChannel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import o9.a_2

/**
 * Handler for PremiumHelper actions.
 * Handles:
 * - mode 0: records a happy moment and continues it in the activity's lifecycle scope
 * - any other mode: opens the premium settings page
 * Every call is answered with an empty result.
 */
internal class HappyMomentHandler(
    private val activity: MainActivity,
    private val mode: Int
) : BasicMessageChannel.MessageHandler<Any?> {

    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        when (mode) {
            0 -> {
                // The first element must be a Long. Otherwise the cast throws and no reply is
                // sent.
                val mmid = (message as List<*>)[0] as Long
                // toInt keeps only the low 32 bits, so ids outside the Int range wrap around.
                val happyMomentId = mmid.toInt()
                a_2.a.a("onHappyMoment: Activity=%s", activity::class.java.simpleName)

                val premiumHelper = d_2.a_2.a()

                // Set before launch, so the flag is already true when the block starts.
                premiumHelper.n.i = true

                // Continue the happy moment in the activity's lifecycle scope
                @Suppress("UNCHECKED_CAST")
                val happyMomentBlock =
                    t_2(happyMomentId, premiumHelper, activity, null) as suspend CoroutineScope.() -> Unit
                // launch returns at once, so the reply below is sent before the happy-moment block
                // finishes.
                activity.lifecycleScope.launch(block = happyMomentBlock)
            }
            else -> {
                // The bundle from the b_2 builder supplies the settings page's extras. This branch
                // ignores the message.
                val bundle = b_2.a_2().a()
                d_2.a_2.a()

                // Create intent to open PHSettingsActivity
                val intent = Intent(activity, PHSettingsActivity::class.java)
                intent.putExtras(bundle.a())
                activity.startActivity(intent)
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
