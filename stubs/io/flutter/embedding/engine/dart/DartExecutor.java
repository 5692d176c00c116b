// Stand-in for the Flutter engine's DartExecutor (no registry serves Flutter's Android embedding):
// the messenger between the app and the Dart side. The Dart side is whoever sets [dart] (the start
// and the tests); with nobody there, a message to Dart gets a null reply, as with no Dart listener.
package io.flutter.embedding.engine.dart;

import android.util.Log;
import io.flutter.plugin.common.BinaryMessenger;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.HashMap;
import java.util.Map;

public class DartExecutor implements BinaryMessenger {
  /**
   * Flutter's DartExecutor has no such field; since it is static, every executor here sends to the
   * same one Dart side.
   */
  public static BinaryMessenger dart;

  private final Map<String, BinaryMessageHandler> handlers = new HashMap<>();

  public BinaryMessenger getBinaryMessenger() {
    return this;
  }

  @Override
  public void send(String channel, ByteBuffer message, BinaryReply callback) {
    BinaryReply reply = bytes -> {
      if (callback != null) {
        callback.reply(received(bytes));
      }
    };
    if (dart == null) {
      reply.reply(null);
    } else {
      dart.send(channel, received(message), reply);
    }
  }

  @Override
  public void setMessageHandler(String channel, BinaryMessageHandler handler) {
    if (handler == null) {
      handlers.remove(channel);
    } else {
      handlers.put(channel, handler);
    }
  }

  /** A message from Dart: the channel's handler answers it; a handler that throws is answered empty. */
  public void handleMessageFromDart(String channel, ByteBuffer message, BinaryReply reply) {
    BinaryMessageHandler handler = handlers.get(channel);
    if (handler == null) {
      reply.reply(null);
      return;
    }
    try {
      handler.onMessage(received(message), bytes -> reply.reply(received(bytes)));
    } catch (Exception e) {
      Log.e("DartMessenger", "Uncaught exception in binary message listener", e);
      reply.reply(null);
    }
  }

  /** What the engine does with a sent buffer: its bytes up to the position, read from the start. */
  private static ByteBuffer received(ByteBuffer sent) {
    if (sent == null) {
      return null;
    }
    ByteBuffer copy = ByteBuffer.allocateDirect(sent.position()).order(ByteOrder.LITTLE_ENDIAN);
    copy.put((ByteBuffer) sent.duplicate().flip());
    return (ByteBuffer) copy.rewind();
  }
}
