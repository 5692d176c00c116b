// Stand-in for the premium helper library (ads, purchases, rating, consent, analytics), which no
// registry here serves. It does the plain thing each call asks for (a dialog, an intent, a placeholder
// banner, or a record) and logs it under the tag PremiumHelper. Purchases answer unpaid.
package com.zipoapps.premiumhelper

import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.util.Log
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import kotlin.properties.Delegates

class d_2 private constructor(private val app: Application, @JvmField val configuration: c_2) {
    @JvmField val i = Purchases()
    @JvmField val k = Analytics()
    @JvmField val n = Flags()
    @JvmField val y = Offerings()

    /** Unpaid unless a test sets [active]; nothing else does. */
    class Purchases {
        @JvmField var active = false

        fun h(): Boolean = active
    }

    class Analytics {
        val events = mutableListOf<String>()

        fun s(name: String) {
            events.add(name)
            Log.i(TAG, "event: $name")
        }

        fun u(name: String) = s(name)
    }

    /** g, h and j skip the next activity, fragment and transition interstitial; i ignores the next app start. */
    class Flags {
        var g by logged()
        var h by logged()
        var i by logged()
        var j by logged()

        private fun logged() = Delegates.observable(false) { flag, _, value -> Log.i(TAG, "flag ${flag.name} = $value") }
    }

    class Offerings {
        @JvmField val b: Any = s6.f_2()
    }

    fun showInterstitialAd(activity: Activity) = Log.i(TAG, "interstitial ad shown on ${activity.localClassName}")

    fun showRewardedAd(activity: Activity) = Log.i(TAG, "rewarded ad shown on ${activity.localClassName}")

    fun isConsentAvailable(): Boolean = true

    fun showRateDialog(activity: Activity) {
        Log.i(TAG, "rate dialog shown")
        AlertDialog.Builder(activity).setTitle("Rate ${app.applicationInfo.loadLabel(app.packageManager)}")
            .setPositiveButton("Rate", null).setNegativeButton("Later", null).show()
    }

    fun showTermsAndConditions(activity: Activity) = open(activity, configuration.termsUrl)

    fun showPrivacyPolicy(activity: Activity) = open(activity, configuration.privacyUrl)

    private fun open(activity: Activity, url: String) {
        Log.i(TAG, "opening $url")
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    fun sendEmail(activity: Activity) {
        Log.i(TAG, "support mail to ${configuration.supportEmail}")
        activity.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:${configuration.supportEmail}")))
    }

    fun shareMyApp(activity: Activity) {
        val text = "https://play.google.com/store/apps/details?id=${app.packageName}"
        Log.i(TAG, "sharing $text")
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        activity.startActivity(Intent.createChooser(send, null))
    }

    /** A placeholder banner that shows: an adaptive one across the width, or a 300x250 dp one. */
    fun loadBanner(context: Context, mediumRect: Boolean): TextView {
        val density = context.resources.displayMetrics.density
        val banner = TextView(context)
        banner.text = if (mediumRect) "AD 300x250" else "AD banner"
        banner.gravity = Gravity.CENTER
        banner.setTextColor(Color.WHITE)
        banner.setBackgroundColor(if (mediumRect) Color.rgb(0x1E, 0x5A, 0x9C) else Color.rgb(0x2E, 0x7D, 0x32))
        banner.layoutParams = FrameLayout.LayoutParams(
            if (mediumRect) (300 * density).toInt() else ViewGroup.LayoutParams.MATCH_PARENT,
            ((if (mediumRect) 250 else 50) * density).toInt()
        )
        Log.i(TAG, "banner loaded: ${banner.text}")
        return banner
    }

    companion object a_2 {
        const val TAG = "PremiumHelper"
        private var instance: d_2? = null

        fun a(): d_2 = instance ?: throw IllegalStateException("PremiumHelper is not set up")

        /** Sets the helper up from the app's configuration. */
        fun b(app: Application, configuration: c_2) {
            instance = d_2(app, configuration)
            Log.i(TAG, "set up with $configuration")
        }
    }
}
