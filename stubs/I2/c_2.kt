// Stand-in for Play's review manager provider.
package I2

class c_2(private val context: E4.e_2) {
    fun zza(): Any = H2.b_2(context.a)
}
