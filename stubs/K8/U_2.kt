// Stand-in for kotlinx.serialization's cache key of one type argument (internal there).
package K8

import kotlin.reflect.KType

data class U_2(@JvmField val a: KType)
