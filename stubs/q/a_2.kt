// Stand-in for androidx.arch.core's Function, under the name the app's code uses.
package q

interface a_2<I, O> {
    fun apply(input: I): O
}
