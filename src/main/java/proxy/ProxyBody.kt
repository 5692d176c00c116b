/*
 * The hierarchies are sealed, so a when over ProxyBody or ApiProxyField needs no else branch.
 * FilePart carries a file path, not the file's bytes.
 */
package proxy

/**
 * The body of a proxied request: a raw value, or form fields sent as a multipart body.
 */
sealed class ProxyBody

data class RawBody(val body: Any) : ProxyBody()

data class FieldListBody(val fields: List<ApiProxyField>) : ProxyBody()

sealed class ApiProxyField

data class TextPart(val name: String, val value: String) : ApiProxyField()

data class FilePart(val name: String, val filename: String, val path: String) : ApiProxyField()
