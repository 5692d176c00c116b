// Stand-in for the premium helper's happy-moment block: it records the happy moment and logs it.
package F6

import android.app.Activity
import android.util.Log
import com.zipoapps.premiumhelper.d_2
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class t_2(
    private val happyMomentId: Int,
    private val premiumHelper: d_2,
    private val activity: Activity,
    completion: Continuation<*>?
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        Log.i(d_2.TAG, "happy moment $happyMomentId on ${activity.localClassName}")
        premiumHelper.k.s("happy_moment")
        return Unit
    }
}
