// Stand-in for DivKit's evaluable exception.
package y5

class a_2(message: String, cause: Throwable?) : RuntimeException(message, cause)
