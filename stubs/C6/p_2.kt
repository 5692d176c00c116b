// Stand-in for the premium helper's price screen states: a_2 loading, b_3 the loaded prices.
package C6

class p_2 {
    sealed class b_2 {
        object a_2 : b_2()

        class b_3(@JvmField val a: String, @JvmField val b: String, @JvmField val c: String, @JvmField val d: String) : b_2()
    }
}
