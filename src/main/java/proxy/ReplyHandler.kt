/*
 * A callback whose behaviour is chosen by kind: kind 0 sends a Result to Dart as a reply list,
 * kind 1 updates a screen's text and progress views from a state, and other kinds cancel a
 * captured Animator.
 */
package proxy

import android.animation.Animator
import android.util.Log
import android.view.View
import io.flutter.plugin.common.BasicMessageChannel

class ReplyHandler(val captured: Any, val kind: Int) : (Any?) -> Any? {

    override operator fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val reply = captured as BasicMessageChannel.Reply<Any?>
                val result = arg as Result<*>
                val error = result.exceptionOrNull()

                // An error reply is a three-element list of class name, message and details, while
                // a success is a one-element list holding the value, which may be null.
                if (error != null) {
                    val list =
                        if (error is DialogHandler) {
                            // A DialogHandler error still produces three elements, all of them
                            // null.
                            listOf(null, null, null)
                        } else {
                            listOf(
                                error::class.java.simpleName,
                                error.toString(),
                                "Cause: ${error.cause}, Stacktrace: ${Log.getStackTraceString(error)}",
                            )
                        }

                    reply.reply(list)
                } else {
                    reply.reply(listOf(result.getOrNull()))
                }
            }
            1 -> {
                val screen = captured as C6.l_2
                val progressView = screen.h
                val state = arg as C6.p_2.b_2
                // The a_2 state shows the progress view, and the b_3 state fills four text views,
                // hides the progress view and logs an event.
                if (state is C6.p_2.b_2.a_2) {
                    progressView.value?.setVisibility(View.VISIBLE)
                } else if (state is C6.p_2.b_2.b_3) {
                screen.d.value?.setText(state.c)
                screen.e.value?.setText(state.d)
                screen.f.value?.setText(state.b)
                screen.g.value?.setText(state.a)
                    progressView.value?.setVisibility(View.GONE)
                    com.zipoapps.premiumhelper.d_2.a_2.a().k.u("First_start_like_a_pro_price_shown")
                } else {
                    throw NoWhenBranchMatchedException()
                }
            }
            else -> {
                val animator = captured as Animator
                animator.cancel()
            }
        }
        return Unit
    }
}
