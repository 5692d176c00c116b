// Stand-in for kotlinx.coroutines' DispatchedContinuation (not public there): a continuation whose
// field, reached through the updater i, holds a reusable cancellable continuation.
package y8

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.Continuation

class f_2<T>(continuation: Continuation<T>) : Continuation<T> by continuation {
    @Volatile @JvmField var reusable: Any? = null

    companion object {
        @JvmField
        val i: AtomicReferenceFieldUpdater<f_2<*>, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(f_2::class.java, Any::class.java, "reusable")
    }
}
