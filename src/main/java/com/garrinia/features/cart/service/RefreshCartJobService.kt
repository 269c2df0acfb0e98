/*
 * Refreshes the cart as a job. On creation it injects its dependencies and builds a
 * RefreshCartWorker. Each job then either records an expiration time or runs a full refresh.
 * createJobInfo builds a job with no extras that needs a network; createJobInfoWithTime attaches
 * the scheduling time, which turns the job into an expiration update.
 */
package com.garrinia.features.cart.service

import android.app.job.JobInfo
import android.app.job.JobParameters
import android.content.ComponentName
import android.content.Context
import android.os.PersistableBundle
import com.garrinia.app.initializers.member.MemberComponentHolder
import com.garrinia.datasource.CartFeatureComponent
import com.garrinia.datasource.CartSessionManager
import javax.inject.Inject

internal class RefreshCartJobService : MemberJobService(), RefreshCartWorker.RefreshCartWorkerListener {

  @Inject
  lateinit var localCartInfoModifier: CartSessionManager

  @Inject
  lateinit var cartRefresher: CartRefresher

  private lateinit var worker: RefreshCartWorker

  /**
   * Kept so that onRefreshFinished can tell the scheduler which job ended; it stays null until
   * runJob runs.
   */
  private var jobParams: JobParameters? = null

  override fun onRefreshFinished() {
    jobFinished(jobParams, false)
  }

  /**
   * Injection must come before the worker is built, because reading the lateinit fields earlier
   * would throw.
   */
  override fun startWork() {
    CartFeatureComponent.createBuilder()
      .withMemberComponent(MemberComponentHolder.getOrCreateMemberComponent())
      .build()
      .injectRefreshCartJobService(this)
    worker = RefreshCartWorker(this, localCartInfoModifier, cartRefresher)
  }

  override fun stopWork() {
    worker.disposeRefresh()
  }

  override fun runJob(params: JobParameters): Boolean {
    jobParams = params
    val extras = params.extras
    val fetchTime = extras.getLong(RefreshCartService.ARG_SERVICE_START_TIME, -1L)
    // A positive time only updates the expiration and returns false, which marks the job as done.
    // Otherwise true keeps the job alive until onRefreshFinished calls jobFinished.
    return if (fetchTime > 0) {
      timber.log.Timber.d("$fetchTime")
      worker.updateFetchTime(fetchTime)
      false
    } else {
      timber.log.Timber.d("$fetchTime")
      worker.startRefresh(this)
      true
    }
  }

  companion object {
    fun createJobInfo(context: Context) = JobInfo.Builder(
      RefreshCartService.REFRESH_JOB_ID,
      ComponentName(context, RefreshCartJobService::class.java)
    )
      .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)

    fun createJobInfoWithTime(context: Context, fetchTime: Long) = JobInfo.Builder(
      RefreshCartService.REFRESH_JOB_ID,
      ComponentName(context, RefreshCartJobService::class.java)
    )
      .setExtras(PersistableBundle().apply {
        putLong(RefreshCartService.ARG_SERVICE_START_TIME, fetchTime)
      })
  }
}
