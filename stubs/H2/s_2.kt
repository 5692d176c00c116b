// Stand-in for Play's review component: b gives the review manager.
package H2

class s_2(context: E4.e_2) {
    @JvmField val b: Any = I2.c_2(context)
}
