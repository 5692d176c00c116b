/*
 * Captures Any as Gson's target type, for untyped parsing.
 */
package proxy.http

import com.google.gson.reflect.TypeToken

class ObjectTypeToken : TypeToken<Any>()
