// Stand-in for AppLovin's ad format mapping: y gives an ad's format.
package com.applovin.impl

object q2_2 {
    @JvmStatic
    fun y(ad: v4_2): Any? = ad.b
}
