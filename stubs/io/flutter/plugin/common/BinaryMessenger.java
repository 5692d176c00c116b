// Stand-in for the Flutter engine's BinaryMessenger (no registry serves Flutter's Android embedding).
package io.flutter.plugin.common;

import java.nio.ByteBuffer;

/**
 * Flutter's interface also has task-queue methods, absent here.
 */
public interface BinaryMessenger {
  /** Sends a message to the Dart side; the callback gets Dart's reply, or null when nobody listens. */
  void send(String channel, ByteBuffer message, BinaryReply callback);

  void setMessageHandler(String channel, BinaryMessageHandler handler);

  interface BinaryReply {
    void reply(ByteBuffer reply);
  }

  interface BinaryMessageHandler {
    void onMessage(ByteBuffer message, BinaryReply reply);
  }
}
