// Stand-in for the Accengage SDK's push token task (not served): the token update of a push
// service; no server is configured, so running it only writes it to the log.
package com.ad4screen.sdk.service.modules.push;

import android.content.Context;

import com.ad4screen.sdk.Log;

public final class PushTokenUpdateTask {

    public enum PushType {
        FCM, GCM, ADM
    }

    private final String token;
    private final PushType type;
    private final boolean isNew;

    public PushTokenUpdateTask(Context context, String token, PushType type, boolean isNew) {
        this.token = token;
        this.type = type;
        this.isNew = isNew;
    }

    public void run() {
        Log.debug("PushTokenUpdateTask|" + type + " token " + (isNew ? "registered" : "kept") + ", not sent: " + token);
    }
}
