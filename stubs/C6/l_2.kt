// Stand-in for the premium helper's price screen: four price texts (d to g) and a progress view (h).
package C6

import android.content.Context
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

class l_2(context: Context) {
    @JvmField val d: Lazy<TextView?> = lazy { TextView(context) }
    @JvmField val e: Lazy<TextView?> = lazy { TextView(context) }
    @JvmField val f: Lazy<TextView?> = lazy { TextView(context) }
    @JvmField val g: Lazy<TextView?> = lazy { TextView(context) }
    @JvmField val h: Lazy<View?> = lazy { ProgressBar(context) }
}
