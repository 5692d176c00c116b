// kotlinx.coroutines' Dispatchers under the name the app's code uses: c is the real Dispatchers.IO.
package B8

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object b_2 {
    @JvmField val c: CoroutineDispatcher = Dispatchers.IO
}
