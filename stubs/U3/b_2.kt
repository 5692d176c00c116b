// Stand-in for Firebase's Provider.
package U3

interface b_2<T> {
    fun get(): T
}
