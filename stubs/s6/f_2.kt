// Stand-in for the premium helper's paywall: a plain dialog offering premium. It sells nothing.
package s6

import android.app.Activity
import android.app.AlertDialog
import android.util.Log
import com.zipoapps.premiumhelper.d_2

class f_2 {
    fun g(activity: Activity, offering: n6.s_2) {
        Log.i(d_2.TAG, "premium offering shown: $offering")
        AlertDialog.Builder(activity).setTitle("Go premium").setNegativeButton("Close", null).show()
    }
}
