package proxy

import com.ai.looksmax.MainActivity

/**
 * What activity and helper hold depends on the constructor. get() casts both to T7.a_2, which only
 * the third constructor guarantees.
 */
class ProxyFactory : ProxyDependencies, U3.b_2<Any?> {
    val activity: Any
    val helper: Any

    constructor(activity: MainActivity) {
    this.activity = activity
        // The ProxyViewModel is not looked up until helper's value is first read.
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

    override fun get(): Any? {
    return R3.H_2(
            (activity as T7.a_2<*>).get() as Y7.g_2,
            (helper as T7.a_2<*>).get() as d0.i
        )
    }
}
