// Stand-in for the Accengage SDK's dismissed-notification receiver (not served): writes the dismissal to the log.
package com.ad4screen.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NotificationDismissReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.debug("NotificationDismissReceiver|notification dismissed");
    }
}
