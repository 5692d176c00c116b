// Stand-in for the byte string of datastore's bundled protobuf, under the name the app's code uses.
package androidx.datastore.preferences.protobuf

class h_2(private val bytes: ByteArray) {
    fun size(): Int = bytes.size

    fun a(index: Int): Byte = bytes[index]
}
