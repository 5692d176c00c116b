/*
 * Resolves a string resource by its name in the activity's own package; getIdentifier returns 0
 * for an unknown name, which becomes null here.
 */
package resources

import android.app.Activity
import pigeons.StringResourcesApi

class StringResourcesImpl(private val activity: Activity) : StringResourcesApi {

    override fun getString(key: String): String? {
        val id = activity.resources.getIdentifier(key, "string", activity.packageName)
        return if (id == 0) null else activity.getString(id)
    }
}
