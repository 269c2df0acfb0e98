// Stand-in for the Accengage SDK's notification helper (not served): puts the notification on its channel, creating the channel
// when the device has none of that id.
package com.ad4screen.sdk.common.compat.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

public final class NotificationHelper {

    private static final String DEFAULT_CHANNEL_ID = "com.ad4screen.sdk.default";

    private NotificationHelper() {
    }

    public static void applyChannel(Context context, NotificationCompat.Builder builder, String channelId) {
        String id = channelId != null ? channelId : DEFAULT_CHANNEL_ID;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager.getNotificationChannel(id) == null) {
                manager.createNotificationChannel(new NotificationChannel(id, "Notifications", NotificationManager.IMPORTANCE_DEFAULT));
            }
        }
        builder.setChannelId(id);
    }
}
