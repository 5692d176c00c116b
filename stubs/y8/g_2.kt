// Stand-in for a kotlinx.coroutines internal (not public there): the marker of a claimed reusable continuation.
package y8

object g_2 {
    @JvmField val b: Any = object {
        // kotlinx.coroutines prints this marker in angle brackets; this one prints the bare name.
        override fun toString() = "REUSABLE_CLAIMED"
    }
}
