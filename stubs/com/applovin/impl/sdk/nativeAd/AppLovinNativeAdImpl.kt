// Stand-in for AppLovin's native ad: u gives an ad's native ad.
package com.applovin.impl.sdk.nativeAd

import com.applovin.impl.v4_2

class AppLovinNativeAdImpl {
    companion object {
        @JvmStatic
        fun u(ad: v4_2): Any? = ad.a
    }
}
