// Stand-in for Firebase's ComponentContainer: d gives every component registered under a qualified type.
package c3

interface v_2 {
    fun d(qualified: u_2): Set<Any?>
}
