// Stand-in for the Flutter engine's PlatformViewsController (no registry serves Flutter's Android embedding).
package io.flutter.plugin.platform;

public class PlatformViewsController {
  private final PlatformViewRegistry registry = new PlatformViewRegistry();

  public PlatformViewRegistry getRegistry() {
    return registry;
  }
}
