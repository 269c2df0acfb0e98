// Stand-in for the Accengage SDK's GCM push plugin (not served).
package com.ad4screen.sdk.plugins;

import android.content.Context;

public interface GCMPlugin {
    int getPluginVersion();

    String register(Context context, String senderId);

    boolean unregister(Context context, String senderId);
}
