/*
 * Job service that recalculates the nearest geofences through the A4S context's geofences manager
 * when the job starts.
 */
package com.ad4screen.sdk.jobs;

import android.annotation.TargetApi;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.Build;

import com.ad4screen.sdk.A4SService;
import com.ad4screen.sdk.Log;

@TargetApi(Build.VERSION_CODES.O)
public class GeofenceSetNearestJobService extends JobService
{
    public static final String TAG = GeofenceSetNearestJobService.class.getSimpleName();

    public A4SService.A4SContext a4sContext;

    public final void recalculateNearest()
    {
        try
        {
            // Any Exception is logged and swallowed so it does not escape onStartJob.
            a4sContext.getGeofencesManager().setNearestGeofences(true, false);
        } catch (Exception e)
        {
            Log.error(TAG + "|" + e.getMessage());
        }
    }

    @Override public boolean onStartJob(JobParameters params)
    {
        Log.debug(TAG + "|started");

        a4sContext = A4SService.getA4SContext();
        // Without a context the job is finished without rescheduling and reports no pending work.
        if (a4sContext == null)
        {
            Log.warn(TAG + "|A4SContext is null. Cancelling job");
            jobFinished(params, false);
            return false;
        }

        recalculateNearest();

        Log.debug(TAG + "|finishing");
        jobFinished(params, false);
        return true;
    }

    @Override public boolean onStopJob(JobParameters params)
    {
        Log.debug(TAG + "|stopped");
        // Returning true asks the system to reschedule the job if it is stopped before finishing.
        return true;
    }
}
