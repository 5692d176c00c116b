// Stand-in for the premium helper's settings screen: a plain screen that shows the extras it was opened with.
package com.zipoapps.premiumhelper.ui.settings

import android.app.Activity
import android.os.Bundle
import android.widget.TextView

class PHSettingsActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val extras = intent.extras
        setContentView(TextView(this).apply {
            text = extras?.keySet()?.sorted()?.joinToString("\n") { "$it: ${extras.getString(it)}" }
        })
    }
}
