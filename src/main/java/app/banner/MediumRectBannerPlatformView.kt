/*
 * Fixes BannerPlatformView's mediumRect flag to true and passes everything else through unchanged.
 */
package app.banner

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import pigeons.BannerAdFlutterApi

class MediumRectBannerPlatformView(
    context: Context,
    scope: CoroutineScope,
    bannerAdApi: BannerAdFlutterApi?,
    viewId: Int
) : BannerPlatformView(context, scope, bannerAdApi, viewId, true)
