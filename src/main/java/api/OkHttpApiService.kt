/*
 * Turns a generic request description into one OkHttp call. The endpoint gets the params appended
 * as query parameters, and the body is chosen by its runtime type. Headers are then set, and the
 * call runs with execute on the caller's thread, so the Response comes back only when the exchange
 * is done.
 */
package api

import com.google.gson.Gson
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.internal.http.HttpMethod

/**
 * The GenericApiService over an OkHttpClient. A String body is sent as it is, any other value as
 * its JSON; a method that needs a body and has none sends an empty one.
 */
class OkHttpApiService(val client: OkHttpClient) : GenericApiService {

    override fun sendRequest(
        endpoint: String,
        method: String,
        headers: Map<String, String>,
        params: Map<String, String>,
        body: Any?
    ): Response {
        // toHttpUrl throws IllegalArgumentException on a malformed endpoint, so no request is
        // built in that case.
        val url = endpoint.toHttpUrl().newBuilder()
        params.forEach { (name, value) -> url.addQueryParameter(name, value) }
        val json = "application/json; charset=utf-8".toMediaType()
        val requestBody = when (body) {
            is RequestBody -> body
            // Request.Builder.method rejects a null body for methods such as POST or PUT, so a
            // missing body there becomes an empty JSON one, while GET keeps null.
            null -> if (HttpMethod.requiresRequestBody(method)) "".toRequestBody(json) else null
            is String -> body.toRequestBody(json)
            else -> Gson().toJson(body).toRequestBody(json)
        }
        val request = Request.Builder().url(url.build()).method(method, requestBody)
        // header replaces any earlier value under the same name, so each map key produces exactly
        // one header.
        headers.forEach { (name, value) -> request.header(name, value) }
        return client.newCall(request.build()).execute()
    }
}
