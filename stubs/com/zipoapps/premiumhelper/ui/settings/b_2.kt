// Stand-in for the premium helper's settings extras and their builder (a_2): the app's support
// address and pages, from the helper's configuration.
package com.zipoapps.premiumhelper.ui.settings

import android.os.Bundle
import com.zipoapps.premiumhelper.d_2

class b_2(private val extras: Bundle) {
    fun a(): Bundle = extras

    class a_2 {
        fun a(): b_2 {
            val configuration = d_2.a_2.a().configuration
            return b_2(Bundle().apply {
                putString("support_email", configuration.supportEmail)
                putString("terms_url", configuration.termsUrl)
                putString("privacy_url", configuration.privacyUrl)
            })
        }
    }
}
