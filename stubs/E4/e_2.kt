// Stand-in for Play's context holder.
package E4

import android.content.Context

class e_2(@JvmField val a: Context)
