// Stand-in for kotlinx.serialization's per-class cache entry (internal there): a holds the
// serializers by their type arguments.
package K8

import java.util.concurrent.ConcurrentHashMap

class t0_2<T> {
    @JvmField val a = ConcurrentHashMap<List<U_2>, Result<G8.b_2<T>?>>()
}
