/*
 * Holds one GenericApiRepository per view model, which that view model's requests share.
 */
package proxy

import androidx.lifecycle.ViewModel
import proxy.http.GenericApiRepository

class ProxyViewModel : ViewModel() {
    val repository = GenericApiRepository()
}
