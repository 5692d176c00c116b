// Stand-in for kotlinx.serialization's serializer cache interface (internal there).
package K8

import kotlinx.serialization.KSerializer

import kotlin.reflect.KClass
import kotlin.reflect.KType

interface u0_2<T> {
    fun a(c: KClass<Any>, list: ArrayList<KType>): Result<KSerializer<T>?>
}
