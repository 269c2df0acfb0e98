// Stand-in for the Accengage SDK's FCM push plugin (not served).
package com.ad4screen.sdk.plugins;

import android.content.Context;

public interface FCMPlugin {
    int getPluginVersion();

    void initFirebase(Context context, String applicationId, String senderId);

    String register(Context context, String senderId);

    void unregister(String senderId);
}
