/*
 * invoke ignores kind and returns a new ProxyMessageCodec each time it is called.
 */
package proxy

/**
 * kind 0 builds the proxy channel's codec; it is the only kind.
 */
class HolderInitializer(val kind: Int) : () -> Any {

    override operator fun invoke(): Any = ProxyMessageCodec()
}
