/*
 * Sends an arbitrary HTTP request through the shared service on the IO dispatcher and turns the
 * outcome into a Result: the parsed body on success, otherwise an exception that carries the
 * status code and message. Failures are logged and reported through e3.b_2 with the request body
 * attached.
 */
package proxy.http

import api.GenericApiService
import proxy.SharedClient

import com.google.gson.Gson

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.ResponseBody.Companion.toResponseBody

import retrofit2.Response

import java.io.IOException

class GenericApiRepository {

    /**
     * Reading lazyClient.value creates the shared client on first use, so constructing this
     * repository can set that client up.
     */
    @JvmField
    val apiModule: ApiModule = ApiModule(SharedClient.lazyClient.value as GenericApiService)

    suspend fun sendRequest(
        endpoint: String,
        method: String,
        headers: Map<String, String>,
        params: Map<String, String>,
        body: Any?
    ): Result<Any?> {
        return try {
            o9.a_2.a.a("GenericApiRepository :::: Sending request to $endpoint")
            val response = withContext(Dispatchers.IO) {
                try {
                    (apiModule.service as GenericApiService).sendRequest(endpoint, method, headers, params, body).use { response ->
                        if (response.isSuccessful) {
                            val type = ResponseTypeToken().type
                            val gson = apiModule.cache as Gson
                            // The body is read into a string inside use, before the response is
                            // closed at the end of the block.
                            val json = response.body?.string()
                            Response.success<Any>(gson.fromJson<Any>(json, type))
                        } else {
                            // Retrofit's Response.error rejects codes below 400, so a non-success
                            // code such as 302 throws here and ends in the outer catch.
                            Response.error<Any>(response.code, (response.body?.string() ?: "").toResponseBody(null))
                        }
                    }
                } catch (e: IOException) {
                    // A network IOException becomes a 401 error response that carries its message,
                    // so it takes the failure path below.
                    Response.error<Any>(401, (e.message ?: "Error making request").toResponseBody(null))
                }
            }

            if (response.raw().isSuccessful) {
                // An empty body or a literal null body parses to null and is turned into a
                // failure.
                if (response.body() != null) {
                    o9.a_2.a.a("GenericApiRepository :::: Success - response is not null")
                    Result.success(response.body())
                } else {
                    o9.a_2.a.a("GenericApiRepository :::: Response is null")
                    Result.failure(Exception("Response is null"))
                }
            } else {
                val errorMessage = "API request failed: ${response.raw().code} - ${response.raw().message}"
                e3.b_2.a().c(Exception("$errorMessage\nBody: $body"))
                o9.a_2.a.a("GenericApiRepository :::: $errorMessage")
                Result.failure(Exception(errorMessage))
            }
        } catch (e: Exception) {
            e3.b_2.a().c(Exception("Api proxy request failed for body: $body", e))
            o9.a_2.a.a("GenericApiRepository :::: Error sending request - $e")
            Result.failure(e)
        }
    }

}
