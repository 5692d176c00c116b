// Stand-in for AdMob's protobuf writer: zzD is the size of an unsigned varint.
package com.google.android.gms.internal.ads

object zzgya {
    @JvmStatic
    fun zzD(value: Int): Int = (32 - Integer.numberOfLeadingZeros(value) + 6).coerceAtLeast(7) / 7
}
