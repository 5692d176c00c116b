// Stand-in for the crash reporter: it logs each exception it is given.
package e3

import android.util.Log

class b_2 private constructor() {
    fun c(throwable: Throwable) {
        Log.w("CrashReporter", "recorded: $throwable")
    }

    companion object {
        private val instance = b_2()

        @JvmStatic
        fun a(): b_2 = instance
    }
}
