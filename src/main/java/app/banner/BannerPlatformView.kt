/*
 * Embeds a loaded banner in a FrameLayout that Flutter shows as a platform view. Construction
 * starts a coroutine that loads the banner, adds it to the container and reports its height in dp
 * to Dart. dispose cancels that coroutine and empties the container.
 */
package app.banner

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import com.zipoapps.premiumhelper.d_2
import io.flutter.plugin.platform.PlatformView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import pigeons.BannerAdFlutterApi

/**
 * A banner ad in a platform view: the ad loads in the given scope, and Dart is told its height.
 */
abstract class BannerPlatformView(
    context: Context,
    scope: CoroutineScope,
    bannerAdApi: BannerAdFlutterApi?,
    viewId: Int,
    mediumRect: Boolean
) : PlatformView {
    private val container = FrameLayout(context)

    /**
     * Starts as soon as the view is constructed; the Job is kept only so dispose can cancel it.
     */
    private val loading = scope.launch {
        val banner = d_2.a_2.a().loadBanner(context, mediumRect)
        container.addView(banner)
        // Converts pixels to dp: a height of 150 px at density 3.0 gives 50, and toLong drops any
        // fraction.
        val heightDp = banner.layoutParams.height / context.resources.displayMetrics.density
        bannerAdApi?.onAdLoaded(viewId.toLong(), heightDp.toLong()) { res ->
            res.onFailure { Log.e("BannerPlatformView", "onAdLoaded error", it) }
        }
    }

    override fun getView(): View = container

    override fun dispose() {
        loading.cancel()
        container.removeAllViews()
    }
}
