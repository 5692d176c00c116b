/*
 * Builds the three-element error reply for a channel, with the stack trace rendered by
 * android.util.Log.
 */
package errors

import android.util.Log

object ErrorArgs {
    /** A failed reply: the error's class, its text, and its cause with the stack trace. */
    fun wrapError(error: Throwable): List<Any?> = listOf(
        error::class.java.simpleName,
        error.toString(),
        "Cause: ${error.cause}, Stacktrace: ${Log.getStackTraceString(error)}",
    )
}
