// Stand-in for the Accengage A4S SDK (com.ad4screen.sdk, not served by any registry): the
// tracking switch and the device profile are kept on the device, analytics events are written to
// the log only while tracking is on, and an Accengage push (a bundle with an a4sid) is shown as a
// local notification built through the app's NotificationClientCreator. An in-app message that
// Accengage's side sends (the device plays it, receiveInApp) is inflated from the app's layout named
// by its display template, handed to the app's inflated callback and shown over the foreground
// activity while in-app display is unlocked. Nothing leaves the machine.
package com.ad4screen.sdk;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.app.NotificationCompat;

import com.ad4screen.sdk.analytics.Cart;
import com.ad4screen.sdk.analytics.Purchase;
import com.ad4screen.sdk.service.modules.profile.DeviceInformation;
import com.ad4screen.sdk.service.modules.push.NotificationClientCreator;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class A4S {

    private static final String TAG = "A4S";
    private static final String PREFERENCES = "com.ad4screen.sdk";
    private static final String KEY_TRACKING_ENABLED = "trackingEnabled";
    private static final String KEY_PROFILE_PREFIX = "profile.";
    private static final String KEY_PUSH_ID = "a4sid";
    private static final String KEY_PUSH_TITLE = "a4stitle";
    private static final String KEY_PUSH_CONTENT = "a4scontent";
    private static final String CHANNEL_ID = "com.ad4screen.sdk.default";

    /** Answer of an SDK request that cannot fail. */
    public interface SimpleCallback<T> {
        void onResult(T result);
    }

    /** Answer of an SDK request: its result, or an error code and message. */
    public interface Callback<T> {
        void onResult(T result);

        void onError(int error, String errorMessage);
    }

    private static A4S instance;

    private final Context context;
    private Class<? extends NotificationClientCreator> notificationClientCreator;
    private boolean inAppDisplayLocked;
    private Callback<InApp> inAppInflatedCallback;
    private WeakReference<Activity> foreground = new WeakReference<>(null);
    private final List<InApp> pendingInApps = new ArrayList<>();

    private A4S(Context context) {
        this.context = context;
    }

    public static synchronized A4S get(Context context) {
        if (instance == null) {
            instance = new A4S(context.getApplicationContext());
        }
        return instance;
    }

    private static SharedPreferences preferences(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public static void enableTracking(Context context) {
        preferences(context).edit().putBoolean(KEY_TRACKING_ENABLED, true).apply();
    }

    /** Turns tracking off; with {@code deleteData} the stored profile is erased as well. */
    public static void disableTracking(Context context, boolean deleteData) {
        SharedPreferences.Editor editor = preferences(context).edit().putBoolean(KEY_TRACKING_ENABLED, false);
        if (deleteData) {
            for (String key : preferences(context).getAll().keySet()) {
                if (key.startsWith(KEY_PROFILE_PREFIX)) {
                    editor.remove(key);
                }
            }
        }
        editor.apply();
    }

    /** Tracking is on until the app turns it off, as in the SDK. */
    public static boolean isTrackingEnabled(Context context) {
        return preferences(context).getBoolean(KEY_TRACKING_ENABLED, true);
    }

    public static Bundle getPushBundleFromMap(Map<String, String> data) {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, String> entry : data.entrySet()) {
            bundle.putString(entry.getKey(), entry.getValue());
        }
        return bundle;
    }

    public boolean isAccengagePush(Bundle extras) {
        return extras != null && extras.getString(KEY_PUSH_ID) != null;
    }

    public void setNotificationClientCreator(Class<? extends NotificationClientCreator> creatorClass) {
        notificationClientCreator = creatorClass;
    }

    public void setInAppDisplayLocked(boolean locked) {
        inAppDisplayLocked = locked;
        showPendingInApps();
    }

    public void setInAppInflatedCallback(Callback<InApp> callback) {
        inAppInflatedCallback = callback;
    }

    public void startActivity(Activity activity) {
        logEvent("startActivity " + activity.getClass().getSimpleName());
        foreground = new WeakReference<>(activity);
        showPendingInApps();
    }

    public void stopActivity(Activity activity) {
        logEvent("stopActivity " + activity.getClass().getSimpleName());
        if (foreground.get() == activity) {
            foreground = new WeakReference<>(null);
        }
    }

    /** An in-app message from Accengage's side: shown at once, or when display is unlocked over an activity. */
    public void receiveInApp(String displayTemplate, Map<String, String> customParameters) {
        pendingInApps.add(new InApp(null, displayTemplate, customParameters));
        showPendingInApps();
    }

    private void showPendingInApps() {
        Activity activity = foreground.get();
        if (inAppDisplayLocked || activity == null) {
            return;
        }
        while (!pendingInApps.isEmpty()) {
            InApp message = pendingInApps.remove(0);
            int layoutId = activity.getResources().getIdentifier(message.getDisplayTemplate(), "layout", activity.getPackageName());
            if (layoutId == 0) {
                if (inAppInflatedCallback != null) {
                    inAppInflatedCallback.onError(404, "no layout for the template " + message.getDisplayTemplate());
                }
                continue;
            }
            ViewGroup content = activity.findViewById(android.R.id.content);
            ViewGroup layout = (ViewGroup) LayoutInflater.from(activity).inflate(layoutId, content, false);
            InApp inApp = new InApp(layout, message.getDisplayTemplate(), message.getCustomParameters());
            if (inAppInflatedCallback != null) {
                inAppInflatedCallback.onResult(inApp);
            }
            content.addView(layout);
        }
    }

    public void setView(String view) {
        logEvent("view " + view);
    }

    public void trackAddToCart(Cart cart) {
        logEvent("addToCart " + cart);
    }

    public void trackPurchase(Purchase purchase) {
        logEvent("purchase " + purchase);
    }

    public void updateDeviceInformation(DeviceInformation deviceInformation) {
        if (!isTrackingEnabled(context)) {
            return;
        }
        SharedPreferences.Editor editor = preferences(context).edit();
        for (Map.Entry<String, String> entry : deviceInformation.getValues().entrySet()) {
            editor.putString(KEY_PROFILE_PREFIX + entry.getKey(), entry.getValue());
        }
        editor.apply();
    }

    /** Older form of the profile update: each string value of the bundle is kept on the device. */
    public void updateDeviceInfo(Bundle values) {
        if (!isTrackingEnabled(context)) {
            return;
        }
        SharedPreferences.Editor editor = preferences(context).edit();
        for (String key : values.keySet()) {
            editor.putString(KEY_PROFILE_PREFIX + key, values.getString(key));
        }
        editor.apply();
    }

    private void logEvent(String event) {
        if (isTrackingEnabled(context)) {
            Log.i(TAG, event);
        }
    }

    /** Shows the push as a notification, through the app's creator when one is set. */
    public void handlePushMessage(Bundle extras) {
        if (!isAccengagePush(extras)) {
            return;
        }
        NotificationClientCreator creator = createNotificationClientCreator();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Notifications", NotificationManager.IMPORTANCE_DEFAULT));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setContentTitle(extras.getString(KEY_PUSH_TITLE))
                .setContentText(extras.getString(KEY_PUSH_CONTENT))
                .setSmallIcon(context.getApplicationInfo().icon)
                .setAutoCancel(true);
        Intent mainIntent = null;
        if (creator != null) {
            builder = creator.getNotificationBuilder(context, builder, extras);
            Bitmap largeIcon = creator.getLargeIcon(context, extras);
            if (largeIcon != null) {
                builder.setLargeIcon(largeIcon);
            }
            mainIntent = creator.getMainIntent(context, extras);
        }
        if (mainIntent == null) {
            mainIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        }
        if (mainIntent != null) {
            builder.setContentIntent(PendingIntent.getActivity(context, 0, mainIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
        Notification notification = builder.build();
        if (creator != null) {
            Notification replaced = creator.getNotification(context, notification, extras);
            if (replaced != null) {
                notification = replaced;
            }
        }
        manager.notify(extras.getString(KEY_PUSH_ID).hashCode(), notification);
    }

    public NotificationClientCreator createNotificationClientCreator() {
        if (notificationClientCreator == null) {
            return null;
        }
        try {
            return notificationClientCreator.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            Log.e(TAG, "Cannot create " + notificationClientCreator.getName(), e);
            return null;
        }
    }
}
