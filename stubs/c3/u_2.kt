// Stand-in for Firebase's Qualified: the type a component is registered under.
package c3

data class u_2(@JvmField val type: Class<*>) {
    companion object {
        @JvmStatic
        fun a(type: Class<*>) = u_2(type)
    }
}
