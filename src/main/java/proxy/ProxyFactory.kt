/*
 * Bridges Dart proxy requests to the Android network layer, and also acts as a provider whose
 * get() combines two other providers. The MainActivity constructor stores a lazy ProxyViewModel
 * lookup in helper, which sendRequest reads to build and launch a SendRequestContinuation.
 */
package proxy

import androidx.lifecycle.viewModelScope
import com.ai.looksmax.MainActivity
import io.flutter.plugin.common.BasicMessageChannel
import kotlinx.coroutines.launch

class ProxyFactory : ProxyApi, U3.b_2<Any?> {
    val activity: Any
    val helper: Any

    constructor(activity: MainActivity) {
    this.activity = activity
        // This lookup is deferred, so the ViewModelProvider is not consulted until the first
        // request arrives.
        helper = lazy(CapturingInitializer(this, 0))
    }

    constructor(source: n6.a_2) {
        activity = source.d
        helper = source.f
    }

    constructor(contextProvider: T7.a_2<*>, valueProvider: T7.a_2<*>) {
        activity = contextProvider
        helper = valueProvider
    }

    /**
     * This relies on the two-provider constructor, since both fields are cast to providers and
     * read again on each call.
     */
    override fun get(): Any? {
    return R3.H_2(
            (activity as T7.a_2<*>).get() as Y7.g_2,
            (helper as T7.a_2<*>).get() as d0.i
        )
    }

    /**
     * The request is a map with SendRequestContinuation's fields; it runs in the ProxyViewModel's
     * scope and ReplyHandler kind 0 hands Dart its one reply list.
     */
    override fun sendRequest(request: Any?, callback: (Any?) -> Unit) {
        val fields = request as Map<*, *>
        val viewModel = (helper as Lazy<*>).value as ProxyViewModel
        @Suppress("UNCHECKED_CAST")
        val continuation = SendRequestContinuation(
            viewModel,
            fields["endpoint"] as String,
            fields["method"] as String,
            (fields["headers"] ?: emptyMap<String, String>()) as Map<String, String>,
            (fields["queryParams"] ?: emptyMap<String, String>()) as Map<String, String>,
            fields["body"] as ProxyBody?,
            ReplyHandler(BasicMessageChannel.Reply<Any?> { callback(it) }, 0),
        )
        // Launching in the view model's scope ties the request to that view model's lifetime, and
        // sendRequest returns before any reply is sent.
        viewModel.viewModelScope.launch { continuation() }
    }
}
