/*
 * Copies vararg arguments into a list, keeping nulls and their order.
 */
package util

object MessageArgs {
    /** The arguments of a message to Dart, in order. */
    fun listOf(vararg args: Any?): List<Any?> = args.toList()
}
