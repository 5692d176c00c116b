/*
 * Connects a Flutter UI to native Android code: the activity answers Dart calls, sends lifecycle
 * events back to Dart, and hosts two native banner views. configureFlutterEngine registers one
 * message channel per method, and each handler calls the matching override below. Most overrides
 * delegate to d_2.a_2.a() or to a handler object that answers into a no-op reply. The API fields
 * start null and are only set during engine configuration, so lifecycle events sent before that
 * are dropped. Sharing is tracked across onStop and onResume so that Dart hears about a completed
 * share when the user comes back.
 */
package com.ai.looksmax

import android.content.Context
import android.util.Log

import androidx.lifecycle.lifecycleScope

import app.banner.AdaptiveBannerPlatformView
import app.banner.MediumRectBannerPlatformView
import app.handlers.DispatchHandler
import app.pigeon.EnableFlagHandler
import app.pigeon.HappyMomentHandler
import app.pigeon.PremiumHandler
import app.utils.AppHelpers
import com.ai.looksmax.pigeons.ph.VisionMode
import com.zipoapps.premiumhelper.d_2
import pigeons.AndroidActivityLifecycleFlutterApi
import pigeons.BannerAdFlutterApi
import pigeons.StringResourcesApi
import premium.PhCallbacksApi
import premium.PhWrapper
import proxy.ProxyApi
import proxy.ProxyFactory
import resources.StringResourcesImpl
import util.MessageArgs

import io.flutter.embedding.android.FlutterAppCompatActivity
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.StandardMessageCodec
import io.flutter.plugin.platform.PlatformView
import io.flutter.plugin.platform.PlatformViewFactory

/**
 * Each PhWrapper method is reached from Dart through a channel named after it, and the handler
 * replies with a one-element list. That element is the method's return value, or null for methods
 * that return nothing.
 */
class MainActivity : FlutterAppCompatActivity(), PhWrapper {
    /**
     * Stays null until configureFlutterEngine runs, and onResume checks it with let. If it is
     * still null when a pending share is reported, that report is lost.
     */
    var phCallbacksApi: PhCallbacksApi? = null
    /**
     * Set in configureFlutterEngine. While it is null, onResume and onPause skip their Dart
     * notification without logging anything.
     */
    var activityLifecycleApi: AndroidActivityLifecycleFlutterApi? = null
    /**
     * The banner factories read this field each time they create a view, so a view made after
     * configuration gets the instance that is current at that moment.
     */
    var bannerAdApi: BannerAdFlutterApi? = null

    /**
     * Set while a share is in progress; once the activity stops it turns into
     * [pendingShareCallback], which reports onAppShared on the next resume.
     */
    var shareInProgress: Boolean = false
    /**
     * Set only by onStop and cleared by onResume before it reports. This keeps a single share
     * producing at most one onAppShared message.
     */
    var pendingShareCallback: Boolean = false

    companion object {
        const val UNSET = 0
    }

    /** The handlers that hold a method's body answer into this; the channel sends its own reply. */
    private val handled = BasicMessageChannel.Reply<Any?> {}

    /**
     * Reads the same expression that onResume sends to Dart. Dart's pull value and the pushed
     * value therefore come from one source.
     */
    override fun hasActivePurchase(): Boolean = d_2.a_2.a().i.h()

    override fun showInterstitialAd() {
        d_2.a_2.a().showInterstitialAd(this)
    }

    override fun showRewardedAd() {
        d_2.a_2.a().showRewardedAd(this)
    }

    /**
     * The message is null, so PremiumHandler gets no arguments. Its second constructor argument, 0
     * here and 1 in showConsentDialog, is the only thing that differs between the two calls.
     */
    override fun showPremiumOffering() = PremiumHandler(this, 0).onMessage(null, handled)

    /** Dart sends no happy-moment id; 0 is the one without a delay. */
    override fun onHappyMoment() = HappyMomentHandler(this, 0).onMessage(listOf(0L), handled)

    override fun showTermsAndConditions() = d_2.a_2.a().showTermsAndConditions(this)

    override fun showPrivacyPolicy() = d_2.a_2.a().showPrivacyPolicy(this)

    override fun sendEmail() = d_2.a_2.a().sendEmail(this)

    /**
     * The flag is raised before the share starts. If the activity then stops, onStop turns it into
     * pendingShareCallback and the next onResume reports it. If the activity never stops, the flag
     * stays true and nothing is reported.
     */
    override fun shareMyApp() {
        shareInProgress = true
        d_2.a_2.a().shareMyApp(this)
    }

    override fun ignoreNextAppStart() {
        d_2.a_2.a().n.i = true
    }

    override fun skipNextActivityInterstitial() = EnableFlagHandler().onMessage(null, handled)

    override fun skipNextFragmentInterstitial() = DispatchHandler(this, 0).onMessage(null, handled)

    override fun skipNextTransitionInterstitial() {
        d_2.a_2.a().n.j = true
    }

    override fun showConsentDialog() = PremiumHandler(this, 1).onMessage(null, handled)

    override fun isConsentAvailable(): Boolean = d_2.a_2.a().isConsentAvailable()

    override fun showRateDialog() = d_2.a_2.a().showRateDialog(this)

    /**
     * The event is wrapped in a one-element list because AppHelpers takes its arguments as a
     * message list. The empty string is passed through unchanged.
     */
    override fun sendEvent(event: String) = AppHelpers(this).onMessage(listOf(event), handled)

    /**
     * Uses the same handler class as onHappyMoment, but with 1 as the constructor argument and a
     * null message.
     */
    override fun goToSettings() = HappyMomentHandler(this, 1).onMessage(null, handled)

    /**
     * The mode travels as the single element of the message list. The log line runs only after the
     * dispatch returns, so it does not run if the dispatch throws.
     */
    override fun setVisionMode(mode: VisionMode) {
        DispatchHandler(this, 1).onMessage(listOf(mode), handled)
        Log.i("MainActivity", "setVisionMode: $mode")
    }

    /**
     * This and the two getters below read the configuration on every call, so Dart sees current
     * values rather than a snapshot taken at startup.
     */
    override fun getBaseUrl(): String = d_2.a_2.a().configuration.baseUrl

    override fun getOpenAiConfig(): String = d_2.a_2.a().configuration.openAiConfig

    override fun getAiModels(): List<String> = d_2.a_2.a().configuration.aiModels

    /**
     * The conversion happens after super.onStop. Example: shareMyApp sets shareInProgress to true,
     * the share sheet stops the activity, and here it becomes pendingShareCallback set to true
     * with shareInProgress false.
     */
    override fun onStop() {
        super.onStop()
        if (shareInProgress) {
            shareInProgress = false
            pendingShareCallback = true
        }
    }

    /**
     * Dart is notified before super.onResume runs, with the current purchase state as the single
     * argument. A reply counts as success only if it is a List. Anything else, including null, is
     * logged as an IllegalStateException named after the channel.
     */
    override fun onResume() {
        activityLifecycleApi?.let { api ->
            val hasActivePurchase = d_2.a_2.a().i.h()
            val callback: (Result<Unit>) -> Unit = { res ->
                res.onFailure { Log.e("MainActivity", "onResume error", it) }
            }
            val channelName =
                "dev.flutter.pigeon.com.ai.looksmax.pigeons.native.AndroidActivityLifecycleCallback.onResume.android_activity_lifecycle_channel"
            // A new channel object is built on each resume. The reply callback runs later, on the
            // messenger's schedule, not inside onResume.
            BasicMessageChannel<Any?>(api.binaryMessenger, channelName, AndroidActivityLifecycleFlutterApi.codec)
                .send(MessageArgs.listOf(hasActivePurchase)) { reply ->
                    callback(
                        if (reply is List<*>) Result.success(Unit)
                        else Result.failure(IllegalStateException(channelName))
                    )
                }
        }
        // The pending share is checked only after super.onResume. So Dart always gets the resume
        // event first and the onAppShared message second.
        super.onResume()
        if (pendingShareCallback) {
            // Cleared before sending. A later resume cannot send it again, even if the send fails
            // or phCallbacksApi is null.
            pendingShareCallback = false
            phCallbacksApi?.let { api ->
                val callback: (Result<Unit>) -> Unit = { res ->
                    res.onFailure { Log.e("MainActivity", "onAppShared error", it) }
                }
                val channelName = "dev.flutter.pigeon.looksmax.PhCallbacks.onAppShared.ph_callbacks_channel"
                BasicMessageChannel<Any?>(api.binaryMessenger, channelName, PhCallbacksApi.codec)
                    .send(null) { reply ->
                        callback(
                            if (reply is List<*>) Result.success(Unit)
                            else Result.failure(IllegalStateException(channelName))
                        )
                    }
            }
        }
    }

    /**
     * Dart is notified before super.onPause. The callback is empty, so a bad reply is neither
     * logged nor retried.
     */
    override fun onPause() {
        activityLifecycleApi?.let { api ->
            val callback: (Result<Unit>) -> Unit = {}
            val channelName =
                "dev.flutter.pigeon.com.ai.looksmax.pigeons.native.AndroidActivityLifecycleCallback.onPause.android_activity_lifecycle_channel"
            BasicMessageChannel<Any?>(api.binaryMessenger, channelName, AndroidActivityLifecycleFlutterApi.codec)
                .send(null) { reply ->
                    callback(
                        if (reply is List<*>) Result.success(Unit)
                        else Result.failure(IllegalStateException(channelName))
                    )
                }
        }
        super.onPause()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // The base activity forwards the legacy permission callback into the ActivityResultRegistry
        // once, with the extras that the RequestMultiplePermissions contract reads.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Each handler calls the override, which runs synchronously, and then replies. If the override
     * throws, the reply line is not reached.
     */
    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        super.configureFlutterEngine(flutterEngine)

        val messenger = flutterEngine.getDartExecutor().getBinaryMessenger()

        // The Boolean is wrapped in a one-element list, the same reply shape every handler here
        // uses.
        BasicMessageChannel(
            messenger,
            "dev.flutter.pigeon.looksmax.PhWrapper.hasActivePurchase",
            PhWrapper.codec
        ).setMessageHandler { _, reply -> reply.reply(listOf(hasActivePurchase())) }
        BasicMessageChannel(
            messenger,
            "dev.flutter.pigeon.looksmax.PhWrapper.showInterstitialAd",
            PhWrapper.codec
        ).setMessageHandler { _, reply ->
            showInterstitialAd()
            // A list holding a single null tells Dart the call succeeded with no value. The same
            // reply follows each void method below.
            reply.reply(listOf<Any?>(null))
        }
        BasicMessageChannel(
            messenger,
            "dev.flutter.pigeon.looksmax.PhWrapper.showPremiumOffering",
            PhWrapper.codec
        ).setMessageHandler { _, reply ->
            showPremiumOffering()
            reply.reply(listOf<Any?>(null))
        }
        BasicMessageChannel(
            messenger,
            "dev.flutter.pigeon.looksmax.PhWrapper.onHappyMoment",
            PhWrapper.codec
        ).setMessageHandler { _, reply ->
            onHappyMoment()
            reply.reply(listOf<Any?>(null))
        }
        BasicMessageChannel(
            messenger,
            "dev.flutter.pigeon.looksmax.PhWrapper.showTermsAndConditions",
            PhWrapper.codec
        ).setMessageHandler { _, reply ->
            showTermsAndConditions()
            reply.reply(listOf<Any?>(null))
        }
        BasicMessageChannel(
            messenger,
            "dev.flutter.pigeon.looksmax.PhWrapper.showPrivacyPolicy",
            PhWrapper.codec
        ).setMessageHandler { _, reply ->
            showPrivacyPolicy()
            reply.reply(listOf<Any?>(null))
        }
        BasicMessageChannel(
            messenger,
            "dev.flutter.pigeon.looksmax.PhWrapper.sendEmail",
            PhWrapper.codec
        ).setMessageHandler { _, reply ->
            sendEmail()
            reply.reply(listOf<Any?>(null))
        }
        BasicMessageChannel(
            messenger,
            "dev.flutter.pigeon.looksmax.PhWrapper.shareMyApp",
            PhWrapper.codec
        ).setMessageHandler { _, reply ->
            shareMyApp()
            reply.reply(listOf<Any?>(null))
        }
        BasicMessageChannel(
            messenger,
            "dev.flutter.pigeon.looksmax.PhWrapper.ignoreNextAppStart",
            PhWrapper.codec
        ).setMessageHandler { _, reply ->
            ignoreNextAppStart()
            reply.reply(listOf<Any?>(null))
        }
        BasicMessageChannel(
            messenger,
            "dev.flutter.pigeon.looksmax.PhWrapper.skipNextActivityInterstitial",
            PhWrapper.codec
        ).setMessageHandler { _, reply ->
            skipNextActivityInterstitial()
            reply.reply(listOf<Any?>(null))
        }
        BasicMessageChannel(
            messenger,
            "dev.flutter.pigeon.looksmax.PhWrapper.skipNextFragmentInterstitial",
            PhWrapper.codec
        ).setMessageHandler { _, reply ->
            skipNextFragmentInterstitial()
            reply.reply(listOf<Any?>(null))
        }
        BasicMessageChannel(
            messenger,
            "dev.flutter.pigeon.looksmax.PhWrapper.skipNextTransitionInterstitial",
            PhWrapper.codec
        ).setMessageHandler { _, reply ->
            skipNextTransitionInterstitial()
            reply.reply(listOf<Any?>(null))
        }
        BasicMessageChannel(
            messenger,
            "dev.flutter.pigeon.looksmax.PhWrapper.showConsentDialog",
            PhWrapper.codec
        ).setMessageHandler { _, reply ->
            showConsentDialog()
            reply.reply(listOf<Any?>(null))
        }
        BasicMessageChannel(
            messenger,
            "dev.flutter.pigeon.looksmax.PhWrapper.isConsentAvailable",
            PhWrapper.codec
        ).setMessageHandler { _, reply -> reply.reply(listOf(isConsentAvailable())) }
        BasicMessageChannel(
            messenger,
            "dev.flutter.pigeon.looksmax.PhWrapper.showRateDialog",
            PhWrapper.codec
        ).setMessageHandler { _, reply ->
            showRateDialog()
            reply.reply(listOf<Any?>(null))
        }
        BasicMessageChannel(
            messenger,
            "dev.flutter.pigeon.looksmax.PhWrapper.sendEvent",
            PhWrapper.codec
        ).setMessageHandler { message, reply ->
            val args = message as List<Any?>
            // Dart must send a list whose first element is a String. A null or another type makes
            // the cast throw before any reply is sent.
            sendEvent(args[0] as String)
            reply.reply(listOf<Any?>(null))
        }
        BasicMessageChannel(
            messenger,
            "dev.flutter.pigeon.looksmax.PhWrapper.goToSettings",
            PhWrapper.codec
        ).setMessageHandler { _, reply ->
            goToSettings()
            reply.reply(listOf<Any?>(null))
        }
        BasicMessageChannel(
            messenger,
            "dev.flutter.pigeon.looksmax.PhWrapper.showRewardedAd",
            PhWrapper.codec
        ).setMessageHandler { _, reply ->
            showRewardedAd()
            reply.reply(listOf<Any?>(null))
        }
        BasicMessageChannel(
            messenger,
            "dev.flutter.pigeon.looksmax.PhWrapper.setVisionMode",
            PhWrapper.codec
        ).setMessageHandler { message, reply ->
            val args = message as List<Any?>
            // The first argument must be a non-null VisionMode, or the cast throws.
            setVisionMode(args[0] as VisionMode)
            reply.reply(listOf<Any?>(null))
        }
        BasicMessageChannel(
            messenger,
            "dev.flutter.pigeon.looksmax.PhWrapper.getBaseUrl",
            PhWrapper.codec
        ).setMessageHandler { _, reply -> reply.reply(listOf(getBaseUrl())) }
        BasicMessageChannel(
            messenger,
            "dev.flutter.pigeon.looksmax.PhWrapper.getOpenAiConfig",
            PhWrapper.codec
        ).setMessageHandler { _, reply -> reply.reply(listOf(getOpenAiConfig())) }
        BasicMessageChannel(
            messenger,
            "dev.flutter.pigeon.looksmax.PhWrapper.getAiModels",
            PhWrapper.codec
        ).setMessageHandler { _, reply -> reply.reply(listOf(getAiModels())) }
        // These three fields are assigned only after every PhWrapper handler is registered. All
        // three wrap the same binary messenger as the handlers above.
        phCallbacksApi = PhCallbacksApi(flutterEngine.getDartExecutor().getBinaryMessenger())
        bannerAdApi = BannerAdFlutterApi(flutterEngine.getDartExecutor().getBinaryMessenger())
        activityLifecycleApi = AndroidActivityLifecycleFlutterApi(flutterEngine.getDartExecutor().getBinaryMessenger())
        val stringResourcesMessenger = flutterEngine.getDartExecutor().getBinaryMessenger()
        // One StringResourcesImpl instance is created per engine configuration and serves every
        // getString call on this channel.
        val stringResources = StringResourcesImpl(this)
        BasicMessageChannel(
            stringResourcesMessenger,
            "dev.flutter.pigeon.com.ai.looksmax.pigeons.native.StringResourcesApi.getString",
            StringResourcesApi.codec
        ).setMessageHandler { message, reply ->
            val args = message as List<Any?>
            // The key must be a String, otherwise the cast throws. The looked-up value is wrapped
            // in a one-element list like the other replies.
            reply.reply(listOf(stringResources.getString(args[0] as String)))
        }
        flutterEngine
            .platformViewsController
            .registry
            .registerViewFactory(
                "banner_adaptive_anchored",
                object : PlatformViewFactory(StandardMessageCodec.INSTANCE) {
                    // The creation args from Dart are ignored. The view gets the activity's
                    // lifecycleScope, so work launched in that scope is cancelled when the
                    // activity is destroyed.
                    override fun create(context: Context, viewId: Int, args: Any?): PlatformView {
                        return AdaptiveBannerPlatformView(
                            context,
                            lifecycleScope,
                            bannerAdApi,
                            viewId
                        )
                    }
                }
            )
        flutterEngine
            .platformViewsController
            .registry
            .registerViewFactory(
                "banner_medium_rect",
                object : PlatformViewFactory(StandardMessageCodec.INSTANCE) {
                    // Built the same way as the adaptive banner: the args are ignored, and the
                    // view shares the activity's lifecycleScope and the bannerAdApi that is
                    // current when it is created.
                    override fun create(context: Context, viewId: Int, args: Any?): PlatformView {
                        return MediumRectBannerPlatformView(
                            context,
                            lifecycleScope,
                            bannerAdApi,
                            viewId
                        )
                    }
                }
            )
        val proxyMessenger = flutterEngine.dartExecutor.binaryMessenger
        // One ProxyFactory bound to this activity serves every sendRequest message received after
        // configuration.
        val proxyApi = ProxyFactory(this)
        BasicMessageChannel(
            proxyMessenger,
            "dev.flutter.pigeon.looksmax.ProxyApi.sendRequest",
            ProxyApi.codec
        ).setMessageHandler { message, reply ->
            val args = message as List<Any?>
            // The reply is sent from the callback, so it can arrive after the handler returns. The
            // result is passed through as given and is not wrapped in a list here. Only the first
            // argument is forwarded.
            proxyApi.sendRequest(args[0]) { result -> reply.reply(result) }
        }
    }
}
