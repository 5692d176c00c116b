// Stand-in for AppLovin's JSON helpers: the array under key, or the fallback.
package com.applovin.impl.sdk.utils

import org.json.JSONArray
import org.json.JSONObject

object JsonUtils {
    @JvmStatic
    fun getJSONArray(json: JSONObject, key: String, fallback: JSONArray): JSONArray = json.optJSONArray(key) ?: fallback
}
