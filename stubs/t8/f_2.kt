// kotlinx.coroutines' withContext under the name the app's code uses; it hands on to the real one.
package t8

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

object f_2 {
    suspend fun <T> d(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T = withContext(context, block)
}
