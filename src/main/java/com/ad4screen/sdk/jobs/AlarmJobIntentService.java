/*
 * Runs queued alarm work, where each intent carries an alarmId extra. onHandleWork posts a
 * runnable to the shared A4S context. That runnable either hands the alarm to the push provider as
 * a local notification or cancels it through AlarmHelper. Work is dropped when no A4S context
 * exists.
 */
package com.ad4screen.sdk.jobs;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import com.ad4screen.sdk.A4SService;
import com.ad4screen.sdk.Log;
import com.ad4screen.sdk.service.modules.push.PushProvider;
import com.ad4screen.sdk.service.scheduler.alarm.AlarmHelper;

public class AlarmJobIntentService extends androidx.core.app.JobIntentService
{
    public static final String TAG = AlarmJobIntentService.class.getSimpleName();

    public static String getTag()
    {
        return TAG;
    }

    /**
     * Start the {@link androidx.core.app.JobIntentService}
     *
     * @param context the {@link Context} in which the {@link AlarmJobIntentService} is schedule
     * @param work    the {@link Intent} which will be handled
     */
    public static void enqueue(Context context, Intent work)
    {
        // JobIntentService needs one fixed job id per service class; 2906 is this service's, while
        // GeofenceMessageJobIntentService uses 2907.
        JobIntentService.enqueueWork(context, AlarmJobIntentService.class, 2906, work);
    }

    @Override public void onCreate()
    {
        super.onCreate();
        Log.debug(TAG + "|onCreate JobIntent");
    }

    @Override public void onDestroy()
    {
        super.onDestroy();
        Log.debug(TAG + "|onDestroy JobIntent");
    }

    @Override public void onHandleWork(Intent intent)
    {
        final A4SService.A4SContext a4sContext = A4SService.getA4SContext();

        if (a4sContext == null)
        {
            Log.error(TAG + "|A4SContext is null");
            Log.debug(TAG + "|AlarmJob is aborted");
            return;
        }

        // onHandleWork returns as soon as the runnable is posted, so the JobIntentService treats
        // the work as finished without waiting for the runnable to run.
        a4sContext.post(new Runnable()
        {
            @Override
            public void run()
            {
                // instanceof is also false when getPushProvider returns null, so a missing
                // provider leads to the alarm being cancelled rather than processed.
                if (a4sContext.getPushProvider() instanceof PushProvider)
                {
                    // Delegate local notification processing to PushProvider
                    a4sContext.getPushProvider().handleLocalNotification(intent.getExtras().getString("alarmId"));
                }
                else
                {
                    Log.error(
                            AlarmJobIntentService.getTag() + "|PushProvider is not implemented. Delete Alarm " +
                                    intent.getExtras().getString("alarmId") + " from AlarmManager."
                    );
                    AlarmHelper.getInstance(a4sContext).cancelAlarm(intent.getExtras().getString("alarmId")); // Cancel the alarm
                }
                Log.debug(getTag() + "|AlarmJob is done");
            }
        });
    }
}
