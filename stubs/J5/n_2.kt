// Stand-in for DivKit's value validator.
package J5

interface n_2<T> {
    fun h(input: T & Any): Boolean
}
