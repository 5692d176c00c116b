// Stand-in for a DivKit configuration holder and its nested value type a_3.
package x3

class a_2 {
    class a_3
}
