// WorkManager's PreferenceDao under the name the app's code uses.
package o1

interface e_2 {
    fun a(preference: d_2)

    fun b(key: String): Long?
}
