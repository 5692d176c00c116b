// Stand-in for kotlinx.serialization's named serializer provider (internal there).
package K8

class O_2(@JvmField val a: String, @JvmField val b: P_2)
