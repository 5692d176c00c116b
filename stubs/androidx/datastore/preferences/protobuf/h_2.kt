// The byte string of datastore's bundled protobuf under the name the app's code uses; it hands on
// to the real ByteString.
package androidx.datastore.preferences.protobuf

class h_2(@JvmField val real: ByteString) {
    fun size(): Int = real.size()

    fun a(index: Int): Byte = real.byteAt(index)
}
