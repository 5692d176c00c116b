// Stand-in for Firebase's stack trace trimming strategy.
package r3

interface a_2 {
    fun c(stackTrace: Array<StackTraceElement>): Array<StackTraceElement>
}
