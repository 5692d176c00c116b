/*
 * ofRaw scans the entries in order; raw 1 gives LIGHT, and an unmatched value gives null.
 */
package com.ai.looksmax.pigeons.ph

enum class VisionMode(val raw: Int) {
  SYSTEM(0),
  LIGHT(1),
  DARK(2);

  companion object {
    fun ofRaw(raw: Int): VisionMode? {
      return values().firstOrNull { it.raw == raw }
    }
  }
}
