// Stand-in for the block that CrossProcessLock.runOnIo runs: it gives the lock's value, computed
// on the dispatcher that runs it.
package g7

import app.utils.CrossProcessLock
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class g_2(private val lock: CrossProcessLock, completion: Continuation<*>?) : (CoroutineScope, Continuation<Any?>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Any?>): Any? = lock.get()
}
