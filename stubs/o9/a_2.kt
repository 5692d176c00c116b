// Stand-in for the app's logger: a.a(format, args) logs the formatted line under the tag App.
package o9

import android.util.Log

class a_2 {
    object a {
        fun a(message: String, vararg args: Any?) {
            Log.d("App", if (args.isEmpty()) message else message.format(*args))
        }
    }
}
