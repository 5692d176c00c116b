// Stand-in for DivKit's JSON reading: f gives the value under key, null when it is missing or JSON null.
package F0

import org.json.JSONObject

object e_2 {
    @JvmStatic
    fun f(key: String, json: JSONObject): Any? = json.opt(key).takeUnless { it == JSONObject.NULL }
}
