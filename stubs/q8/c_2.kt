// Stand-in for kotlinx.serialization's hex table (internal there): for each byte, its two lower-case
// hex digits, the first in the high eight bits.
package q8

object c_2 {
    @JvmField
    val a = table("0123456789abcdef")

    private fun table(digits: String): IntArray {
        val table = IntArray(256)
        for (i in table.indices) table[i] = (digits[i shr 4].code shl 8) or digits[i and 15].code
        return table
    }
}
