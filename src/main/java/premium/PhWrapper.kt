/*
 * Gathers the premium-helper operations that Dart can call, in groups: purchase and consent
 * queries, ads and dialogs, flags that skip the next start or interstitial, events, settings and
 * configuration values. Argument-free methods take nothing from the message. The companion's
 * shared codec lets a tagged VisionMode value cross the channel.
 */
package premium

import app.pigeon.ThemeModeCodec
import com.ai.looksmax.pigeons.ph.VisionMode
import io.flutter.plugin.common.MessageCodec

interface PhWrapper {
  fun hasActivePurchase(): Boolean
  fun showInterstitialAd()
  fun showRewardedAd()
  fun showPremiumOffering()
  fun onHappyMoment()
  fun showTermsAndConditions()
  fun showPrivacyPolicy()
  fun sendEmail()
  fun shareMyApp()
  fun ignoreNextAppStart()
  fun skipNextActivityInterstitial()
  fun skipNextFragmentInterstitial()
  fun skipNextTransitionInterstitial()
  fun showConsentDialog()
  fun isConsentAvailable(): Boolean
  fun showRateDialog()
  fun sendEvent(event: String)
  fun goToSettings()
  fun setVisionMode(mode: VisionMode)
  fun getBaseUrl(): String
  fun getOpenAiConfig(): String
  fun getAiModels(): List<String>

  companion object {
    /**
     * Created on first access and then shared. This codec handles VisionMode values.
     */
    val codec: MessageCodec<Any?> by lazy { ThemeModeCodec() }
  }
}
