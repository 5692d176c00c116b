// Stand-in for the premium helper's consent screen: a plain dialog.
package com.zipoapps.premiumhelper.ui.settings

import android.app.Activity
import android.app.AlertDialog
import android.util.Log
import com.zipoapps.premiumhelper.d_2

object c_2 {
    @JvmStatic
    fun a(activity: Activity) {
        Log.i(d_2.TAG, "consent dialog shown")
        AlertDialog.Builder(activity).setTitle("Personalized ads")
            .setPositiveButton("Consent", null).setNegativeButton("Do not consent", null).show()
    }
}
