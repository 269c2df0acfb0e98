/*
 * Re-arms the reminder alarms after the device boots, since AlarmManager alarms do not survive a
 * reboot. On BOOT_COMPLETED it holds a partial wake lock while restoreAlarms reads the three
 * stored reminder dates from NotificationPrefs. For each date that is present, it schedules the
 * matching NotificationHelper alarm again at that time.
 */
package com.garrinia.features.notifications.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import androidx.annotation.NonNull;

import com.garrinia.features.notifications.NotificationHelper;
import com.garrinia.manager.NotificationPrefs;

import java.util.Date;

public class OnBootReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(@NonNull Context context, @NonNull Intent intent) {
        final String action = intent.getAction();
        // Any other action is ignored.
        if (!Intent.ACTION_BOOT_COMPLETED.equals(action)) {
            return;
        }
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // A partial wake lock keeps the CPU running while the alarms are re-armed. The package
        // name serves as its tag.
        PowerManager.WakeLock wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, context.getPackageName());
        wakeLock.acquire();
        try {
            restoreAlarms(context);
        } finally {
            wakeLock.release();
        }
    }

    /**
     * Restores the {@link android.app.AlarmManager} alarms responsible for triggering notifications.
     *
     * @param context the broadcast context
     */
    public static void restoreAlarms(Context context) {
        Date regReminderDate = NotificationPrefs.getRegReminderNotifDate();
        if (regReminderDate != null) {
            // A stored time already in the past makes AlarmManager fire the alarm right away.
            // Rescheduling also writes the same date back to NotificationPrefs.
            NotificationHelper.scheduleOneDayAlarm(context, regReminderDate.getTime());
        }

        Date firstReminderDate = NotificationPrefs.getTenDaysNotifDate();
        if (firstReminderDate != null) {
            NotificationHelper.scheduleTenDayAlarm(context, firstReminderDate.getTime());
        }
        Date secondReminderDate = NotificationPrefs.getTwentyDaysNotifDate();
        if (secondReminderDate != null) {
            NotificationHelper.scheduleTwentyDayAlarm(context, secondReminderDate.getTime());
        }
    }

}
