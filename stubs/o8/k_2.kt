// Stand-in for a Firebase component whose b() gives its value.
package o8

interface k_2 {
    fun b(): Any?
}
