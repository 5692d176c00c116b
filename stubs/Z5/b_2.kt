// Stand-in for DivKit's variable provider.
package Z5

interface b_2 {
    fun get(name: String): x5.b_2?
}
