// kotlinx.coroutines' CoroutineScope under the name the app's code uses.
package t8

typealias D_2 = kotlinx.coroutines.CoroutineScope
