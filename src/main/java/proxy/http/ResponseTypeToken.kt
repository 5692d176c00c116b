package proxy.http

import com.google.gson.reflect.TypeToken

/**
 * Its type gives the type that successful response bodies are parsed into.
 */
class ResponseTypeToken : TypeToken<Any>()
