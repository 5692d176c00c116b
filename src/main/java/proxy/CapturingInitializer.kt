/*
 * Produces a value on demand by kind: kind 0 gets the ProxyViewModel for the MainActivity held by
 * a ProxyFactory, kind 1 calls b() on the first list element, and any other kind looks up a
 * TextView in a PHSplashActivity.
 */
package proxy

import android.widget.TextView
import com.ai.looksmax.MainActivity
import com.zipoapps.premiumhelper.R
import com.zipoapps.premiumhelper.ui.splash.PHSplashActivity

class CapturingInitializer(val source: Any, val kind: Int) : () -> Any? {

    override operator fun invoke(): Any? {
        when (kind) {
            0 -> {
                val activity = (source as ProxyFactory).activity
            val mainActivity = activity as MainActivity
            // Using the activity's own store means repeated lookups within one activity get the
            // same ProxyViewModel.
            return androidx.lifecycle.ViewModelProvider(
                    mainActivity.viewModelStore,
                    mainActivity.defaultViewModelProviderFactory,
                    mainActivity.defaultViewModelCreationExtras
                )[ProxyViewModel::class.java]
            }
            1 -> {return ((source as List<*>)[0] as o8.k_2).b()}
            else -> {return (source as PHSplashActivity).findViewById<TextView>(R.id.img_splash_new)}
        }
    }
}
