// Stand-in for kotlinx.serialization's per-class cache entry (internal there): a holds the
// serializers by their type arguments.
package K8

import kotlinx.serialization.KSerializer

import java.util.concurrent.ConcurrentHashMap

class t0_2<T> {
    @JvmField val a = ConcurrentHashMap<List<U_2>, Result<KSerializer<T>?>>()
}
