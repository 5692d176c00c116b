/*
 * Runs at application start. After super.onCreate, it hands itself and CrossProcessLock's value,
 * cast to c_2, to d_2.a_2.b. The cast throws if that value is not a c_2.
 */
package com.ai.looksmax

import android.app.Application
import app.utils.CrossProcessLock
import com.zipoapps.premiumhelper.c_2
import com.zipoapps.premiumhelper.d_2

class LooksmaxApp : Application() {

    override fun onCreate() {
        super.onCreate()
        // The premium helper is set up from the app's own configuration, paired with the app.
        d_2.a_2.b(this, CrossProcessLock(this).get() as c_2)
    }
}
