// Stand-in for the premium helper's configuration: the app's own settings, read from its resources.
package com.zipoapps.premiumhelper

import android.app.Application

class c_2(app: Application) {
    private val resources = app.resources
    private val packageName = app.packageName

    val termsUrl = string("ph_terms_link")
    val privacyUrl = string("ph_privacy_link")
    val supportEmail = string("ph_support_email")
    val baseUrl = string("base_url")
    val openAiConfig = string("open_ai_config")
    val aiModels: List<String> = resources.getStringArray(resources.getIdentifier("ai_models", "array", packageName)).toList()

    private fun string(name: String) = resources.getString(resources.getIdentifier(name, "string", packageName))

    override fun toString() =
        "c_2(terms=$termsUrl, privacy=$privacyUrl, support=$supportEmail, baseUrl=$baseUrl, aiModels=$aiModels)"
}
