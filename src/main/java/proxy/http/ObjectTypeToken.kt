package proxy.http

/**
 * A named subclass keeps the type argument Any in its class signature.
 */
class ObjectTypeToken : a4.a_2<Any>()
