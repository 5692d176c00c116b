// Stand-in for Firebase's library version component: a_2 extracts a version from a value.
package L3

class f_2 {
    interface a_2<T> {
        fun e(value: T): String
    }
}
