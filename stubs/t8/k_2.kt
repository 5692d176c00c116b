// Stand-in for kotlinx.coroutines' CancellableContinuationImpl (not public there): its mode, its
// delegate and the two fields that a reusing caller resets through the updaters g and h.
package t8

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.Continuation

class k_2<T>(@JvmField val mode: Int, @JvmField val delegate: Continuation<T>) {
    @Volatile @JvmField var decisionAndIndex: Int = (1 shl 29) - 1
    @Volatile @JvmField var state: Any? = b_2.b
    @JvmField var detached = false

    /** Detaches the continuation from its parent, so it is not reused. */
    fun n() {
        detached = true
    }

    companion object {
        @JvmField
        val g: AtomicIntegerFieldUpdater<k_2<*>> = AtomicIntegerFieldUpdater.newUpdater(k_2::class.java, "decisionAndIndex")

        @JvmField
        val h: AtomicReferenceFieldUpdater<k_2<*>, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(k_2::class.java, Any::class.java, "state")
    }
}
