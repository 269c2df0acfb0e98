// Stand-in for Airship (com.urbanairship.android:urbanairship-core/-fcm, not served by any registry):
// whether the user gets notifications, and showing a received Airship push as a notification.
package com.urbanairship.push;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.urbanairship.AirshipConfigOptions;

import java.util.Map;

public class PushManager {

    public static final String EXTRA_ALERT = "com.urbanairship.push.ALERT";
    public static final String EXTRA_TITLE = "com.urbanairship.title";
    private static final String KEY_ENABLED = "com.urbanairship.push.USER_NOTIFICATIONS_ENABLED";
    private static final String KEY_TOKEN_REFRESH = "com.urbanairship.push.TOKEN_REFRESH_REQUESTED";
    private static final String CHANNEL_ID = "com.urbanairship.default";

    private final Context context;
    private final SharedPreferences preferences;
    private final AirshipConfigOptions options;

    public PushManager(Context context, SharedPreferences preferences, AirshipConfigOptions options) {
        this.context = context;
        this.preferences = preferences;
        this.options = options;
    }

    public void setUserNotificationsEnabled(boolean enabled) {
        preferences.edit().putBoolean(KEY_ENABLED, enabled).apply();
    }

    public boolean getUserNotificationsEnabled() {
        return preferences.getBoolean(KEY_ENABLED, false);
    }

    /** Marks that the push token changed; with no server, there is nothing to register. */
    public void onTokenRefresh() {
        preferences.edit().putBoolean(KEY_TOKEN_REFRESH, true).apply();
    }

    /** Shows an Airship push (one with an alert) when the user has notifications on. */
    public void onPushReceived(Map<String, String> data) {
        String alert = data.get(EXTRA_ALERT);
        // Unlike Airship, this stub ignores the privacy manager's push feature; only the alert and
        // the user setting decide whether a notification is shown.
        if (alert == null || !getUserNotificationsEnabled()) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Notifications", NotificationManager.IMPORTANCE_DEFAULT));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setContentTitle(data.get(EXTRA_TITLE))
                .setContentText(alert)
                .setSmallIcon(options.notificationIcon != 0 ? options.notificationIcon : context.getApplicationInfo().icon)
                .setColor(options.notificationAccentColor)
                .setAutoCancel(true);
        // The id is the alert text's hash, so in this stub a push with the same alert replaces the
        // earlier notification.
        manager.notify(alert.hashCode(), builder.build());
    }
}
