/*
 * Builds, posts and schedules the app's reminder notifications: a one-day reminder and two
 * reactivation series, ten-day and twenty-day, each capped at three shows. Each schedule method
 * stores its fire date in NotificationPrefs and then sets an RTC_WAKEUP alarm that broadcasts to
 * CustomerNotificationsReceiver. The alarm id and request code pairs are (1, 1000), (10, 10000)
 * and (20, 20000). The show methods build the notification, post it through showNotification under
 * the same number used as request code, update the stored count or date, and, for the two series,
 * arm the next alarm.
 */
package com.garrinia.features.notifications;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.garrinia.R;
import com.garrinia.features.deeplink.DeepLinkUri;
import com.garrinia.features.notifications.receivers.CustomerNotificationsReceiver;
import com.garrinia.core.utils.kotlinx.android.content.ContextKt;
import com.garrinia.manager.NotificationPrefs;
import com.garrinia.utils.ResourceStrings;
import com.garrinia.vpcore.theme.res.ThemeResourcesKt;

import java.util.Date;
import java.util.Random;
import java.util.concurrent.TimeUnit;

public class NotificationHelper {

    /**
     * 86,400,000 ms.
     */
    public static final long DELAY_ONE_DAY_MS = TimeUnit.DAYS.toMillis(1);

    /**
     * Initial delay of the ten-day reminder.
     */
    public static final long DELAY_TEN_DAYS_MS = TimeUnit.DAYS.toMillis(10);
    /**
     * Delay before each following ten-day reminder.
     */
    public static final long DELAY_SIXTY_DAYS_FIRST_MS = TimeUnit.DAYS.toMillis(60);
    /**
     * Initial delay of the twenty-day reminder.
     */
    public static final long DELAY_TWENTY_DAYS_MS = TimeUnit.DAYS.toMillis(20);
    /**
     * Delay before each following twenty-day reminder.
     */
    public static final long DELAY_SIXTY_DAYS_SECOND_MS = TimeUnit.DAYS.toMillis(60);


    /**
     * Returns an auto-cancelling notification whose message appears as ticker, content text and
     * expandable big text. The title is a fixed resource string.
     */
    public static Notification buildNotification(Context context, String message, PendingIntent pendingIntent) {
        // This id must match the channel created in showNotification; on Oreo and later a
        // notification posted to a channel that does not exist is not shown.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "CHANNEL_ID_DEFAULT");

        final String title = ResourceStrings.getStringById(R.string.mobile_menu_alerts_text_notification_title, context);

        // Applied before the icon and colour are read from theme attributes below; force=true
        // overrides attributes the theme already set.
        context.getTheme().applyStyle(R.style.AppTheme, true);
        builder.setSmallIcon(ThemeResourcesKt.vpNotificationIcon(context))
                .setColor(ThemeResourcesKt.vpColorNotification(context))
                .setTicker(message)
                .setAutoCancel(true)
                .setContentTitle(title)
                .setContentText(message)
                .setContentIntent(pendingIntent)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message));

        return builder.build();
    }

    /**
     * AlarmManager.cancel matches by PendingIntent equality, so alarmId and requestCode must equal
     * the pair used when scheduling, e.g. (1, 1000) for the one-day alarm.
     */
    public static void cancelNotification(Context context, int alarmId, int requestCode) {
        Intent intent = CustomerNotificationsReceiver.createIntent(context, alarmId);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCode, intent, 0);
        // Cancel the pending alarm
        AlarmManager alarmManager = ContextKt.getAlarmManager(context);
        alarmManager.cancel(pendingIntent);
    }

    /**
     * Clears the stored reminder date and cancels the associated alarm.
     */
    public static void resetDefaultNotification(Context context) {
        // Clearing the stored date keeps OnBootReceiver.restoreAlarms from re-arming this alarm
        // after a reboot.
        NotificationPrefs.setRegReminderNotifDate(null);
        cancelNotification(context, 1, 1000);
    }

    /**
     * nextInt(4) returns 0 to 3, so each of the four texts is chosen with equal odds. The default
     * label never runs, but it lets the compiler see idMessage as always assigned.
     */
    public static String pickReactivationText10(Context context) {
        Random rand = new Random();
        int nextInt = rand.nextInt(4);

        int idMessage;
        switch (nextInt) {
            default:
            case 0:
                idMessage = R.string.mobile_global_notifications_reactivation_notificationd10_text;
                break;
            case 1:
                idMessage = R.string.mobile_global_notifications_reactivation_notificationd10_1_text;
                break;
            case 2:
                idMessage = R.string.mobile_global_notifications_reactivation_notificationd10_2_text;
                break;
            case 3:
                idMessage = R.string.mobile_global_notifications_reactivation_notificationd10_3_text;
                break;
        }
        return ResourceStrings.getStringById(idMessage, context);
    }

    /**
     * Same selection as pickReactivationText10, over the four twenty-day texts.
     */
    public static String pickReactivationText20(Context context) {
        Random rand = new Random();
        int nextInt = rand.nextInt(4);
        int idMessage;
        switch (nextInt) {
            default:
            case 0:
                idMessage = R.string.mobile_global_notifications_reactivation_notificationd20_text;
                break;
            case 1:
                idMessage = R.string.mobile_global_notifications_reactivation_notificationd20_1_text;
                break;
            case 2:
                idMessage = R.string.mobile_global_notifications_reactivation_notificationd20_2_text;
                break;
            case 3:
                idMessage = R.string.mobile_global_notifications_reactivation_notificationd20_3_text;
                break;
        }
        return ResourceStrings.getStringById(idMessage, context);
    }

    /**
     * The default channel is created or updated before each post. Posting again with the same id
     * replaces the earlier notification.
     */
    public static void showNotification(Context context, int notificationId, Notification notification) {
        NotificationManagerCompat notificationManager = ContextKt.getNotificationManagerCompat(context);
        new NotificationChannelCompat.ChannelBuilder(context, "CHANNEL_ID_DEFAULT")
                .setName(context.getString(R.string.notifications_default_channel_title))
                .setLightsEnabled(true)
                .create();
        notificationManager.notify(notificationId, notification);
    }

    /**
     * Removes every notification the app has posted.
     */
    public static void cancelAll(Context context) {
        ContextKt.getNotificationManagerCompat(context).cancelAll();
    }

    /**
     * Saves the date first so restoreAlarms can re-arm the alarm at the same time after a reboot.
     * Setting a new alarm with an equal PendingIntent replaces the pending one, so only one
     * ten-day alarm is pending at a time.
     */
    public static void scheduleTenDayAlarm(Context context, long scheduledTime) {
        Intent intent = CustomerNotificationsReceiver.createIntent(context, 10);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 10000, intent, 0);

        AlarmManager alarmManager = ContextKt.getAlarmManager(context);
        NotificationPrefs.setTenDaysNotifDate(new Date(scheduledTime));
        alarmManager.set(AlarmManager.RTC_WAKEUP, scheduledTime, pendingIntent);

    }

    /**
     * Twenty-day counterpart of scheduleTenDayAlarm, using request code 20000 and alarm id 20.
     */
    public static void scheduleTwentyDayAlarm(Context context, long scheduledTime) {
        Intent intent = CustomerNotificationsReceiver.createIntent(context, 20);

        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 20000, intent, 0);

        AlarmManager alarmManager = ContextKt.getAlarmManager(context);
        NotificationPrefs.setTwentyDaysNotifDate(new Date(scheduledTime));
        alarmManager.set(AlarmManager.RTC_WAKEUP, scheduledTime, pendingIntent);

    }

    /**
     * Uses the show count: 0 arms the alarm now + 10 days, 1 or 2 arms it now + 60 days, and 3 or
     * more arms nothing. E.g. count 1 at time T gives T + 5,184,000,000 ms.
     */
    public static void scheduleFirstReminder(Context context) {
        final long firstNotificationCount = NotificationPrefs.getTenDaysNotifCount();
        if (firstNotificationCount >= 3) {
            return;
        }
        long scheduledTime;
        if (firstNotificationCount > 0) {
            scheduledTime = System.currentTimeMillis() + DELAY_SIXTY_DAYS_FIRST_MS;
        } else {
            scheduledTime = System.currentTimeMillis() + DELAY_TEN_DAYS_MS;
        }
        scheduleTenDayAlarm(context, scheduledTime);

    }

    /**
     * Schedules the next twenty-day reminder alarm, unless three reminders were already shown.
     *
     * @param context the notification context
     */
    public static void scheduleTwentyDayReminder(Context context) {
        // Count 0 gives now + 20 days (1,728,000,000 ms), count 1 or 2 gives now + 60 days, and 3
        // or more returns early.
        final long secondNotificationCount = NotificationPrefs.getTwentyDaysNotifCount();
        if (secondNotificationCount >= 3) {
            return;
        }
        long scheduledTime;
        if (secondNotificationCount > 0) {
            scheduledTime = System.currentTimeMillis() + DELAY_SIXTY_DAYS_SECOND_MS;
        } else {
            scheduledTime = System.currentTimeMillis() + DELAY_TWENTY_DAYS_MS;
        }
        scheduleTwentyDayAlarm(context, scheduledTime);

    }

    /**
     * Schedules an alarm to display the reminder notification at the given time.
     *
     * @param context the notification context
     */
    public static void scheduleOneDayAlarm(Context context, long scheduledTime) {
        // Uses the same id pair (1, 1000) that resetDefaultNotification cancels, and the same 1000
        // that showReactivationNotification1 uses as its notification id.
        Intent intent = CustomerNotificationsReceiver.createIntent(context, 1);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 1000, intent, 0);

        AlarmManager alarmManager = ContextKt.getAlarmManager(context);
        NotificationPrefs.setRegReminderNotifDate(new Date(scheduledTime));
        alarmManager.set(AlarmManager.RTC_WAKEUP, scheduledTime, pendingIntent);
    }

    /**
     * Counts 0, 1 and 2 each show one notification. After the third show the count is 3, but
     * another alarm is still armed 60 days out; when it fires, this guard returns, so the series
     * stops there.
     */
    public static void showReactivationNotification10(Context context, HomeDeepLink deepLink) {
        final long secondNotificationCount = NotificationPrefs.getTenDaysNotifCount();
        if (secondNotificationCount >= 3) {
            return;
        }
        // Tapping opens the home deep link. FLAG_UPDATE_CURRENT updates an equal existing
        // PendingIntent instead of creating a second one.
        PendingIntent mainIntent = PendingIntent.getActivity(context, 0, new Intent(Intent.ACTION_VIEW, deepLink.buildHomeUri()), PendingIntent.FLAG_UPDATE_CURRENT);
        Notification notification = buildNotification(context, pickReactivationText10(context), mainIntent);
        showNotification(context, 10000, notification);
        NotificationPrefs.incrementTenDaysNotifCount();
        // Always 60 days, whatever the first delay was.
        scheduleTenDayAlarm(context, System.currentTimeMillis() + DELAY_SIXTY_DAYS_FIRST_MS);
    }

    /**
     * Same flow as showReactivationNotification10, using the twenty-day count, texts, id 20000 and
     * alarm.
     */
    public static void showReactivationNotification20(Context context, HomeDeepLink deepLink) {
        final long secondNotificationCount = NotificationPrefs.getTwentyDaysNotifCount();
        if (secondNotificationCount >= 3) {
            return;
        }
        PendingIntent mainIntent = PendingIntent.getActivity(context, 0, new Intent(Intent.ACTION_VIEW, deepLink.buildHomeUri()), PendingIntent.FLAG_UPDATE_CURRENT);
        Notification notification = buildNotification(context, pickReactivationText20(context), mainIntent);
        showNotification(context, 20000, notification);
        NotificationPrefs.incrementTwentyDaysNotifCount();
        scheduleTwentyDayAlarm(context, System.currentTimeMillis() + DELAY_SIXTY_DAYS_SECOND_MS);
    }

    /**
     * Has no count cap. The stored date is cleared after posting so this reminder is not restored
     * after a reboot.
     */
    public static void showReactivationNotification1(Context context, DeepLinkUri deepLink) {
        PendingIntent mainIntent = PendingIntent.getActivity(context, 0, new Intent(Intent.ACTION_VIEW, deepLink.getCreationLink()), PendingIntent.FLAG_UPDATE_CURRENT);
        String message = ResourceStrings.getStringById(R.string.mobile_global_notifications_reactivation_notificationd1_text, context);
        Notification notification = buildNotification(context, message, mainIntent);
        showNotification(context, 1000, notification);
        NotificationPrefs.setRegReminderNotifDate(null);
    }
}
