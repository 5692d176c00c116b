// WorkManager's PreferenceDao under the name the app's code uses.
package o1

import androidx.work.impl.model.Preference

/**
 * WorkManager's PreferenceDao also has an observable LiveData lookup of a key, absent here.
 */
interface e_2 {
    fun a(preference: Preference)

    fun b(key: String): Long?
}
