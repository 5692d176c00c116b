// Stand-in for DivKit's parsing errors: g a missing value, l a value of the wrong type, f one that failed.
package X5

import org.json.JSONObject

object f_2 {
    @JvmStatic
    fun g(key: String, json: JSONObject) = g_2("Value for key '$key' is missing", json)

    @JvmStatic
    fun l(json: JSONObject, key: String, value: Any?) = g_2("Value '$value' for key '$key' is not valid", json)

    @JvmStatic
    fun f(json: JSONObject, key: String, value: Any?, cause: Throwable) =
        g_2("Value '$value' for key '$key' could not be resolved", json, cause)
}
