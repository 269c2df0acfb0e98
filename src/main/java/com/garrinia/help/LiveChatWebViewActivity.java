/*
 * Overrides three PermissionsEnabledWebViewActivity hooks, named for zoom, permission requests and
 * the file chooser, so that each returns true.
 */
package com.garrinia.help;

import com.garrinia.features.shared.webview.PermissionsEnabledWebViewActivity;

public final class LiveChatWebViewActivity extends PermissionsEnabledWebViewActivity {
  @Override
  public boolean shouldEnableZoom() {
    return true;
  }

  @Override
  public boolean canHandlePermissionRequest() {
    return true;
  }

  @Override
  public boolean canShowFileChooser() {
    return true;
  }
}
