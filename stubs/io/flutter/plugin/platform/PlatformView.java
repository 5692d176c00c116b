// Stand-in for the Flutter engine's PlatformView (no registry serves Flutter's Android embedding).
package io.flutter.plugin.platform;

import android.view.View;

public interface PlatformView {
  View getView();

  void dispose();
}
