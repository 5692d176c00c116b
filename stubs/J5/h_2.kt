// Stand-in for DivKit's list validator.
package J5

interface h_2<T> {
    fun d(list: List<T?>): Boolean
}
