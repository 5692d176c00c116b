// Stand-in for DivKit's expression value types.
package y5

/**
 * DivKit's type list also has DateTime, Color and Url between String and Dict, so these ordinals
 * differ.
 */
enum class d_2(val typeName: String) {
    INTEGER("Integer"),
    NUMBER("Number"),
    BOOLEAN("Boolean"),
    STRING("String"),
    DICT("Dict"),
    ARRAY("Array")
}
