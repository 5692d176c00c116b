// Stand-in for javax.inject's Provider, under the name the app's code uses.
package T7

interface a_2<T> {
    fun get(): T
}
