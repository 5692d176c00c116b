// Stand-in for the premium helper's offering request: a and b are its two settings.
package n6

data class s_2(@JvmField val a: Long, @JvmField val b: Int)
