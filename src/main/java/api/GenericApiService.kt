/*
 * Declares one HTTP call that returns OkHttp's Response directly, so the caller waits for it;
 * OkHttpApiService implements it.
 */
package api

import okhttp3.Response

interface GenericApiService {
    /**
     * Sends one request: params go into the query, body is a request body or a value sent as JSON.
     */
    fun sendRequest(
        endpoint: String,
        method: String,
        headers: Map<String, String>,
        params: Map<String, String>,
        body: Any?
    ): Response
}
