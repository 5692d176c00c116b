// Stand-in for DivKit's parsing exception, with the JSON it came from.
package X5

import org.json.JSONObject

class g_2(message: String, @JvmField val json: JSONObject, cause: Throwable? = null) : RuntimeException(message, cause)
