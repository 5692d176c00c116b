package proxy.http

/**
 * Its b property gives the type that successful response bodies are parsed into.
 */
class ResponseTypeToken : a4.a_2<Any>()
