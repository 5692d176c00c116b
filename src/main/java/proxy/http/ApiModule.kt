/*
 * Holds a service and a cache whose types depend on the constructor. The GenericApiService
 * constructor pairs the service with a Gson parser, and the factory constructor pairs a serializer
 * factory with a concurrent per-class memo that a reads and fills.
 */
package proxy.http

import K8.U_2
import K8.t0_2
import K8.u0_2

import api.GenericApiService

import com.google.gson.GsonBuilder
import com.google.gson.ToNumberPolicy

import java.util.ArrayList
import java.util.concurrent.ConcurrentHashMap

import kotlin.reflect.KClass
import kotlin.reflect.KType

import kotlinx.serialization.KSerializer

class ApiModule : u0_2<Any?> {

    @JvmField
    var service: Any?

    @JvmField
    val cache: Any

    constructor(genericApiService: GenericApiService) {
        // LONG_OR_DOUBLE parses untyped numbers as Long when they are integral and as Double
        // otherwise, so 3 becomes 3L and 3.5 stays 3.5.
        val gson = GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create()
        service = genericApiService
        cache = gson
    }

    constructor(variant: Int) {
        service = 1
        cache = 1
    }

    constructor(factory: (KClass<Any>, List<KType>) -> KSerializer<Any?>?) {
        service = factory
        cache = ConcurrentHashMap<Class<*>, t0_2<Any?>>()
    }

    // Caches the factory's result per class and per list of type arguments
    override fun a(c: KClass<Any>, list: ArrayList<KType>): Result<KSerializer<Any?>?> {
        @Suppress("UNCHECKED_CAST")
        val classCache = cache as ConcurrentHashMap<Class<*>, t0_2<Any?>>
        val javaClass = c.java
        // putIfAbsent keeps the first entry stored when threads race, and the losing thread uses
        // that entry.
        val entry = classCache[javaClass] ?: t0_2<Any?>().let { classCache.putIfAbsent(javaClass, it) ?: it }
        val keys = list.map { U_2(it) }
        @Suppress("UNCHECKED_CAST")
        val serializers = entry.a as ConcurrentHashMap<List<U_2>, Result<KSerializer<Any?>?>>
        // runCatching stores failures as well, so a factory that throws is not called again for
        // the same key.
        return serializers[keys] ?: runCatching {
            @Suppress("UNCHECKED_CAST")
            (service as (KClass<Any>, List<KType>) -> KSerializer<Any?>?).invoke(c, list)
        }.let { serializers.putIfAbsent(keys, it) ?: it }
    }
}
