// Stand-in for the premium helper's splash screen: a plain screen with the TextView img_splash_new.
package com.zipoapps.premiumhelper.ui.splash

import android.app.Activity
import android.os.Bundle
import android.widget.TextView
import com.zipoapps.premiumhelper.R

class PHSplashActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply {
            id = R.id.img_splash_new
            text = applicationInfo.loadLabel(packageManager)
        })
    }
}
