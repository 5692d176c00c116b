// Stand-in for a kotlinx.coroutines internal (not public there): the state of an active continuation.
package t8

object b_2 {
    @JvmField val b: Any = object {
        override fun toString() = "Active"
    }
}
