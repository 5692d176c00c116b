/*
 * ofRaw scans the entries in order; an unknown raw value such as 3 gives null.
 */
package app.pigeon

enum class PermissionType(val raw: Int) {
  CAMERA(0),
  STORAGE(1),
  NOTIFICATION(2);


  companion object {
    fun ofRaw(raw: Int): PermissionType? {
      return values().firstOrNull { it.raw == raw }
    }
  }
}
