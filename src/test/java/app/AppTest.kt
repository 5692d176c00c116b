/*
 * Runs the app under Robolectric with a simulated Dart side and checks each channel end to end.
 * Calls go in as encoded messages, and replies are compared as printed text. Every activity start,
 * dialog and message to Dart is recorded as a printed line. JUnit builds one instance per test, so
 * each test gets its own DartSide, and helper re-reads d_2.a_2.a() on every access.
 */
package app

import com.zipoapps.premiumhelper.d_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import start.DartSide
import start.DartSide.Tagged

@RunWith(RobolectricTestRunner::class)
class AppTest {
    /**
     * Every line DartSide prints, in order; saw, the counts and the filtered comparisons all
     * search this list.
     */
    private val printed = mutableListOf<String>()
    private val dart = DartSide { printed.add(it) }.launch()
    private val helper get() = d_2.a_2.a()

    /**
     * PhWrapper's channel names share this prefix; message is the argument list, or null when the
     * method takes none.
     */
    private fun ph(method: String, message: Any? = null) = dart.call("dev.flutter.pigeon.looksmax.PhWrapper.$method", message)

    /**
     * On failure, the assertion message is the whole printed log, which shows what did arrive.
     */
    private fun saw(text: String) = assertTrue(printed.joinToString("\n"), printed.any { text in it })

    /**
     * Reads the Log output Robolectric captured for d_2.TAG, so only messages under that tag
     * count.
     */
    private fun logged(text: String) = assertTrue(ShadowLog.getLogsForTag(d_2.TAG).any { text in it.msg })

    /**
     * The support address comes from the app's configuration, and both banner factories are
     * registered under the view types Dart asks for.
     */
    @Test
    fun startSetsUpTheHelperFromTheAppsSettingsAndRegistersTheViews() {
        assertEquals("support@looksmax.example", helper.configuration.supportEmail)
        val registry = dart.activity.flutterEngine.platformViewsController.registry
        assertTrue(registry.getFactory("banner_adaptive_anchored") != null && registry.getFactory("banner_medium_rect") != null)
    }

    /**
     * The reply is the one-element list from wrapResult, so false prints as [false]; setting
     * i.active changes the very next answer.
     */
    @Test
    fun hasActivePurchaseIsUnpaidUntilAPurchaseIsSet() {
        assertEquals("[false]", ph("hasActivePurchase"))
        helper.i.active = true
        assertEquals("[true]", ph("hasActivePurchase"))
    }

    /**
     * Unit methods reply [null]; that the ads were shown is checked through log messages under
     * d_2.TAG.
     */
    @Test
    fun adsAreShown() {
        assertEquals("[null]", ph("showInterstitialAd"))
        assertEquals("[null]", ph("showRewardedAd"))
        logged("interstitial ad shown")
        logged("rewarded ad shown")
    }

    /**
     * The dialog titles must appear in the same order as the three calls.
     */
    @Test
    fun premiumOfferingRateAndConsentShowTheirDialogs() {
        ph("showPremiumOffering")
        ph("showRateDialog")
        ph("showConsentDialog")
        assertEquals(listOf("dialog Go premium", "dialog Rate Looksmax AI", "dialog Personalized ads"), printed.filter { it.startsWith("dialog") })
        assertEquals("[true]", ph("isConsentAvailable"))
    }

    /**
     * The event list must be exactly one happy_moment, so any extra recorded event fails the
     * comparison.
     */
    @Test
    fun happyMomentIgnoresTheNextAppStartAndIsRecorded() {
        assertEquals("[null]", ph("onHappyMoment"))
        assertTrue(helper.n.i)
        assertEquals(listOf("happy_moment"), helper.k.events)
    }

    /**
     * Three calls must start exactly three activities: two VIEW intents for the pages and one
     * SENDTO for mail.
     */
    @Test
    fun termsPrivacyAndEmailOpenTheConfiguredPagesAndAddress() {
        ph("showTermsAndConditions")
        ph("showPrivacyPolicy")
        ph("sendEmail")
        saw("started android.intent.action.VIEW https://looksmax.example/terms")
        assertEquals(3, printed.count { it.startsWith("started") })
        saw("started android.intent.action.SENDTO mailto:support@looksmax.example")
    }

    /**
     * The activity resumes three times after the chooser, yet Dart must hear onAppShared exactly
     * once.
     */
    @Test
    fun shareIsReportedOnceAfterTheUserCameBack() {
        ph("shareMyApp")
        saw("started android.intent.action.CHOOSER")
        dart.run("activity resume")
        dart.run("activity pause")
        dart.run("activity stop")
        dart.run("activity resume")
        dart.run("activity pause")
        dart.run("activity resume")
        assertEquals(1, printed.count { "onAppShared" in it })
    }

    /**
     * Each of the four skip calls replies [null], and all four flags must end true.
     */
    @Test
    fun skipCallsSetTheHelpersFlags() {
        listOf("ignoreNextAppStart", "skipNextActivityInterstitial", "skipNextFragmentInterstitial", "skipNextTransitionInterstitial")
            .forEach { assertEquals("[null]", ph(it)) }
        assertTrue(helper.n.i && helper.n.g && helper.n.h && helper.n.j)
    }

    /**
     * A Long argument does not match the String parameter, so the reply is a bare null and nothing
     * is recorded; only scan_done reaches helper.k.
     */
    @Test
    fun sendEventRecordsAStringAndAnswersAWrongTypeEmpty() {
        assertEquals("null", ph("sendEvent", listOf(5L)))
        assertEquals("[null]", ph("sendEvent", listOf("scan_done")))
        assertEquals(listOf("scan_done"), helper.k.events)
    }

    /**
     * The settings screen receives the support address as an intent extra.
     */
    @Test
    fun goToSettingsOpensTheSettingsScreenWithItsExtras() {
        ph("goToSettings")
        saw("started com.zipoapps.premiumhelper.ui.settings.PHSettingsActivity")
        saw("support_email=support@looksmax.example")
    }

    /**
     * Tag 129 with value 2 decodes to a VisionMode, as CodecTest shows for DARK; a Boolean does
     * not, so the reply is null.
     */
    @Test
    fun setVisionModeTakesAVisionModeOnly() {
        assertEquals("[null]", ph("setVisionMode", listOf(Tagged(129, 2L))))
        assertEquals("null", ph("setVisionMode", listOf(true)))
    }

    /**
     * String values arrive JSON-quoted with their slashes escaped, and getAiModels replies with a
     * list nested inside the reply list.
     */
    @Test
    fun configurationValuesAreTheAppsOwn() {
        assertEquals("[\"http:\\/\\/localhost:8080\\/\"]", ph("getBaseUrl"))
        assertEquals("[\"{\\\"model\\\":\\\"gpt-4o-mini\\\",\\\"temperature\\\":0.7}\"]", ph("getOpenAiConfig"))
        assertEquals("[[\"gpt-4o-mini\",\"gpt-4o\"]]", ph("getAiModels"))
    }

    /**
     * An unknown key gives a [null] reply, not an error, because StringResourcesImpl maps resource
     * id 0 to null.
     */
    @Test
    fun getStringAnswersTheAppsStringOrNull() {
        val channel = "dev.flutter.pigeon.com.ai.looksmax.pigeons.native.StringResourcesApi.getString"
        assertEquals("[\"Looksmax AI\"]", dart.call(channel, listOf("app_name")))
        assertEquals("[null]", dart.call(channel, listOf("no_such_key")))
    }

    /**
     * View 1 is the adaptive one and reports 50 dp; view 2 holds a 300 by 250 ad inside its
     * FrameLayout.
     */
    @Test
    fun bannerViewsShowTheAdAndTellDartTheirHeight() {
        dart.run("view banner_adaptive_anchored 1")
        dart.run("view banner_medium_rect 2")
        saw("to-dart dev.flutter.pigeon.com.ai.looksmax.pigeons.native.BannerAdFlutterApi.onAdLoaded [1,50]")
        saw("view banner_medium_rect 2 FrameLayout[TextView(\"AD 300x250\" 300x250)]")
    }

    /**
     * Resume sends the current purchase state and pause sends no argument. Setting active between
     * pause and resume changes the next resume from false to true.
     */
    @Test
    fun lifecycleIsSentToDartWithThePurchaseState() {
        dart.run("activity pause")
        helper.i.active = true
        dart.run("activity resume")
        assertEquals(
            listOf("onResume.android_activity_lifecycle_channel [false]", "onPause.android_activity_lifecycle_channel null",
                "onResume.android_activity_lifecycle_channel [true]"),
            printed.filter { it.startsWith("to-dart") }.map { it.substringAfter("AndroidActivityLifecycleCallback.") })
    }

    /**
     * Result codes 0 and -1 are Android's granted and denied values; each result must reach the
     * launcher once, as true then false.
     */
    @Test
    fun permissionResultsReachTheRegisteredLauncherOnce() {
        dart.run("permission android.permission.CAMERA 0")
        dart.run("permission android.permission.CAMERA -1")
        assertEquals(listOf("permission result {android.permission.CAMERA=true}", "permission result {android.permission.CAMERA=false}"),
            printed.filter { it.startsWith("permission") })
    }
}
