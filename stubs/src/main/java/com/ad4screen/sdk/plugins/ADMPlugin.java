// Stand-in for the Accengage SDK's ADM push plugin (not served).
package com.ad4screen.sdk.plugins;

import android.content.Context;

public interface ADMPlugin {
    int getPluginVersion();

    boolean isSupported(Context context);

    String register(Context context, String senderId);

    void unregister(Context context);
}
