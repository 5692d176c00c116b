/*
 * Carries one Dart proxy request and, when invoked in a coroutine, converts its body, sends the
 * request through the view model's repository and passes the result to its ReplyHandler. Body
 * conversion turns a FieldListBody into a multipart form, unwraps a RawBody, and leaves a null
 * body as null.
 */
package proxy

import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class SendRequestContinuation(
    val viewModel: ProxyViewModel,
    val endpoint: String,
    val method: String,
    val headers: Map<String, String>,
    val queryParams: Map<String, String>,
    val body: ProxyBody?,
    val callback: ReplyHandler,
) {
    suspend operator fun invoke() {
        val repository = viewModel.repository
        o9.a_2.a.a("ProxyViewModel :::: Body received from Flutter: $body")

        val requestBody = parseBody()
        val result = repository.sendRequest(endpoint, method, headers, queryParams, requestBody)
        o9.a_2.a.a("ProxyViewModel :::: Api Proxy response received: $result")
        callback(result)
    }

    private fun parseBody(): Any? {
        if (body !is RawBody && body != null) {
            val fieldListBody = body as FieldListBody
            try {
                o9.a_2.a.a("ProxyViewModel :::: Parsing body as a Map")
                val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
                for (field in fieldListBody.fields) {
                    // Fields are added in list order, and any field that is neither a TextPart nor
                    // a FilePart is skipped.
                    when (field) {
                        is TextPart -> {
                            o9.a_2.a.a("\nProxyViewModel :::: Adding [${field.name}, ${field.value}] to body builder")
                            builder.addFormDataPart(field.name, field.value)
                        }

                        is FilePart -> {
                            val file = File(field.path)
                            o9.a_2.a.a("ProxyViewModel :::: Adding a file with path: ${field.path}. Exists: ${file.exists()}")
                            // The file is read from its path only when the request body is
                            // written, so its existence is logged here but not checked.
                            builder.addFormDataPart(
                                field.name,
                                field.filename,
                                file.asRequestBody("application/octet-stream".toMediaType())
                            )
                        }
                    }
                }
                return builder.build()
            } catch (e: Exception) {
                o9.a_2.a.a("ProxyViewModel :::: Couldn't parse body. Error:\n${e}")
                return null
            }
        } else {
            return (body as? RawBody)?.body
        }
    }
}
