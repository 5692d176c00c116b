// Stand-in for a DivKit variable.
package x5

class b_2(@JvmField val name: String)
