// Stand-in for a kotlinx.coroutines internal (not public there): a completed continuation's state;
// d is the token of an idempotent resume, null when there was none.
package t8

class t_2(@JvmField val a: Any?, @JvmField val d: Any? = null)
