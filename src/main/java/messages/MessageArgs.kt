/*
 * Wraps a result as the one-element list that a channel reply carries.
 */
package messages

object MessageArgs {
    /** A successful reply: one entry, which may be null. */
    fun wrapResult(result: Any?): List<Any?> = listOf(result)
}
