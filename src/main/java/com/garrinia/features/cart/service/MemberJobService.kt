/*
 * Base JobService that runs its work only while a member is logged in, and checks this once per
 * instance. Subclasses get startWork on creation and stopWork on destruction only when the member
 * is logged in. Otherwise the service stops itself, and onStartJob reports that no work is
 * ongoing.
 */
package com.garrinia.features.cart.service

import android.app.job.JobParameters
import android.app.job.JobService
import com.garrinia.app.ApplicationComponentHolder

internal abstract class MemberJobService : JobService() {

  /**
   * The value is computed on first access and then cached, so a login change during the service's
   * lifetime goes unseen.
   */
  private val memberCheck = lazy { isMemberLoggedIn(this) }

  protected fun isMemberCached(): Boolean = memberCheck.value

  abstract fun startWork()

  abstract fun stopWork()

  abstract fun runJob(params: JobParameters): Boolean

  override fun onCreate() {
    super.onCreate()
    if (isMemberCached()) {
      startWork()
    } else {
      stopSelf()
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    if (isMemberCached()) {
      stopWork()
    }
  }

  override fun onStartJob(params: JobParameters): Boolean =
    if (isMemberCached()) {
      runJob(params)
    } else {
      false
    }

  /**
   * Does not run the job again; returns false so the stopped job is not rescheduled.
   */
  override fun onStopJob(params: JobParameters): Boolean = false

  private fun isMemberLoggedInNow(): Boolean =
    ApplicationComponentHolder.getComponent().authenticator.isLoggedIn

  companion object {
    internal fun isMemberLoggedIn(service: MemberJobService) = service.isMemberLoggedInNow()
  }
}
