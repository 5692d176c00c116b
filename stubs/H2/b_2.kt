// Stand-in for Play's in-app review manager, over the app's context.
package H2

import android.content.Context

class b_2(@JvmField val context: Context)
