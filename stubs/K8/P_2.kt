// Stand-in for kotlinx.serialization's provider of one serializer (internal there).
package K8

class P_2(@JvmField val a: G8.b_2<*>)
