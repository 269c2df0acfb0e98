// Stand-in for Airship (com.urbanairship.android:urbanairship-core/-fcm, not served by any registry):
// hands the app's Firebase token and messages to Airship.
package com.urbanairship.push.fcm;

import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;
import com.urbanairship.UAirship;

public class AirshipFirebaseIntegration {

    public static void processNewToken(Context context) {
        if (UAirship.isFlying()) {
            UAirship.shared().getPushManager().onTokenRefresh();
        }
    }

    public static void processMessageSync(Context context, RemoteMessage message) {
        if (UAirship.isFlying()) {
            UAirship.shared().getPushManager().onPushReceived(message.getData());
        }
    }
}
