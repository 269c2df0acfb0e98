// Stand-in for the Accengage SDK's push type resolver (not served): pushes come through Firebase Cloud Messaging here.
package com.ad4screen.sdk.service.modules.push;

import android.content.Context;

public final class PushTypeResolver {

    private PushTypeResolver() {
    }

    public static PushTokenUpdateTask.PushType getPushType(Context context) {
        return PushTokenUpdateTask.PushType.FCM;
    }
}
