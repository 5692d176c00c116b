package app.pigeon

import io.flutter.plugin.common.MessageCodec

interface PigeonSetup {
  companion object {
    /**
     * Created on first access and then shared. This codec handles VisionMode values.
     */
    val codec: MessageCodec<Any?> by lazy { ThemeModeCodec() }
  }
}
