// Stand-in for DivKit's evaluation errors: c throws one for an expression.
package y5

object c_2 {
    @JvmStatic
    fun c(expression: String, message: String, cause: Throwable?): Nothing =
        throw a_2("Failed to evaluate [$expression]. $message", cause)
}
