// Stand-in for the Accengage SDK's push token task (not served): only the push services it names.
package com.ad4screen.sdk.service.modules.push;

public final class PushTokenUpdateTask {

    private PushTokenUpdateTask() {
    }

    public enum PushType {
        FCM, GCM, ADM
    }
}
