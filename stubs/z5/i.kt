// Stand-in for DivKit's function argument errors: i throws one for a call of name.method.
package z5

object i {
    @JvmStatic
    fun i(name: String, method: String, args: List<Any?>, reason: String, isMethod: Boolean): Nothing =
        y5.c_2.c(args.joinToString(prefix = "$name.$method(", postfix = ")", transform = o0_2.g), reason, null)
}
