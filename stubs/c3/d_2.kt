// Stand-in for Firebase's ComponentFactory: builds a component from the container.
package c3

interface d_2<T> {
    fun c(container: v_2): T
}
