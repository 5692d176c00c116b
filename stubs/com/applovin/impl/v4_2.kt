// Stand-in for an AppLovin ad: its native ad (a) and its format (b).
package com.applovin.impl

class v4_2(@JvmField val a: Any?, @JvmField val b: String)
