// Stand-in for DivKit's argument formatting: strings in single quotes, other values as they print.
package z5

object o0_2 {
    @JvmField
    val g: (Any?) -> CharSequence = { if (it is String) "'$it'" else it.toString() }
}
