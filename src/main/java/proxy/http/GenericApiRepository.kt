package proxy.http

import api.GenericApiService
import proxy.SharedClient

import O8.F_2

import com.google.gson.Gson

import java.io.IOException

class GenericApiRepository {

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
            val response = t8.f_2.d(B8.b_2.c) {
                try {
                    (apiModule.service as GenericApiService).sendRequest(endpoint, method, headers, params, body).use { response ->
                        if (response.c()) {
                            val type = ResponseTypeToken().b
                            val gson = apiModule.cache as Gson
                            val json = response.h?.string()
                            l9.u_2.c(gson.fromJson<Any>(json, a4.a_2<Any>(type).b))
                        } else {
                            // A missing error body becomes an empty string.
                            l9.u_2.a(response.e, F_2.b_2.b(response.h?.string() ?: "", null))
                        }
                    }
                } catch (e: IOException) {
                    // Network I/O failures are reported as status 401 with the exception message.
                    // They reach the failure branch below, not the outer catch.
                    l9.u_2.a(401, F_2.b_2.b(e.message ?: "Error making request", null))
                }
            }

            if (response.a.c()) {
                // A successful call with a null parsed body is still returned as a failure.
                if (response.b != null) {
                    o9.a_2.a.a("GenericApiRepository :::: Success - response is not null")
                    Result.success(response.b)
                } else {
                    o9.a_2.a.a("GenericApiRepository :::: Response is null")
                    Result.failure(Exception("Response is null"))
                }
            } else {
                val errorMessage = "API request failed: ${response.a.e} - ${response.a.d}"
                // Only the reported exception includes the request body; the returned message does
                // not.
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
