// WorkManager's Preference under the name the app's code uses: a key and its long value.
package o1

class d_2(@JvmField val a: String, @JvmField val b: Long?)
