// Stand-in for kotlinx.serialization's provider of one serializer (internal there).
package K8

import kotlinx.serialization.KSerializer

class P_2(@JvmField val a: KSerializer<*>)
