/*
 * Schedules and cancels cart refreshes, using JobScheduler from Nougat on and, before that,
 * AlarmManager with a RefreshCartService PendingIntent. Delayed refreshes carry the time they were
 * scheduled at, and the receiving service then updates the cart expiration instead of refetching.
 */
package com.garrinia.features.cart.service

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.os.SystemClock
import com.garrinia.core.utils.AndroidVersion
import com.garrinia.core.utils.kotlinx.android.content.getAlarmManager
import com.garrinia.core.utils.kotlinx.android.content.getJobScheduler

internal object CartRefreshScheduler {

  @JvmStatic
  fun cancelRefresh(context: Context) =
    if (AndroidVersion.isAtLeastNougat()) {
      context.getJobScheduler().cancel(RefreshCartService.REFRESH_JOB_ID)
    } else {
      // Extras are ignored when PendingIntents are matched, so a fetchTime of 0 still targets the
      // scheduled alarm.
      context.getAlarmManager().cancel(createAlarmPendingIntent(context, 0))
    }

  @JvmStatic
  internal fun scheduleJobRefresh(context: Context) {
    // The job has no extras, so runJob reads -1 and performs a full refresh.
    context.getJobScheduler().schedule(RefreshCartJobService.createJobInfo(context).build())
  }

  private fun createAlarmPendingIntent(context: Context, fetchTime: Long) = PendingIntent
    .getService(
      context,
      RefreshCartService.REFRESH_ALARM_ID, RefreshCartService.createIntentWithTime(context, fetchTime),
      PendingIntent.FLAG_UPDATE_CURRENT
    )

  /**
   * interval is in milliseconds: scheduled at elapsed 10000 with interval 60000, the refresh fires
   * at 70000 and carries 10000.
   */
  internal fun scheduleAlarmRefresh(context: Context, interval: Long) {
    val fetchTime = SystemClock.elapsedRealtime()
    if (AndroidVersion.isAtLeastNougat()) {
      context.getJobScheduler().schedule(RefreshCartJobService.createJobInfoWithTime(context, fetchTime)
                                           .setMinimumLatency(interval)
                                           .build()
      )
    } else {
      context.getAlarmManager().set(
        AlarmManager.ELAPSED_REALTIME,
        fetchTime + interval,
        createAlarmPendingIntent(context, fetchTime)
      )
    }

  }
}
