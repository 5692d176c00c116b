// Stand-in for kotlinx.serialization's hex table (internal there): for each byte, its two lower-case
// hex digits, the first in the high eight bits.
package q8

object c_2 {
    @JvmField
    val a = IntArray(256) { ("0123456789abcdef"[it shr 4].code shl 8) or "0123456789abcdef"[it and 15].code }
}
