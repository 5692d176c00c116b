// Stand-in for a kotlinx.serialization singleton (internal there): b is its one instance.
package L8

class F_2 private constructor() {
    companion object {
        @JvmField val b = F_2()
    }
}
