// Stand-in for a premium helper holder of two values, d and f.
package n6

class a_2(@JvmField val d: Any, @JvmField val f: Any)
