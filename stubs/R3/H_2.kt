// Stand-in for a Firebase component built from two provided values.
package R3

class H_2(@JvmField val a: Y7.g_2, @JvmField val b: d0.i)
