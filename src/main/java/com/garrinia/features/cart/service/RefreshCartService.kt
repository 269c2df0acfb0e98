/*
 * Service that handles refreshes started through AlarmManager. Each start command either updates
 * the cart expiration from the intent's time extra or launches a full refresh, and the service
 * stops itself afterwards. Login is checked on every command, and START_NOT_STICKY keeps the
 * system from restarting the service after it is killed.
 */
package com.garrinia.features.cart.service

import android.app.Service
import android.content.Context
import android.content.Intent
import com.garrinia.app.initializers.member.MemberComponentHolder
import com.garrinia.datasource.CartFeatureComponent
import com.garrinia.datasource.CartSessionManager
import com.garrinia.datasource.MemberStore
import javax.inject.Inject

internal class RefreshCartService : Service(), RefreshCartWorker.RefreshCartWorkerListener {

  @Inject
  lateinit var localCartInfoModifier: CartSessionManager

  @Inject
  lateinit var cartRefresher: CartRefresher

  private lateinit var worker: RefreshCartWorker

  override fun onRefreshFinished() {
    stopSelf()
  }

  /**
   * Injection runs before super.onCreate() and before the worker is built, because the worker
   * reads the injected fields.
   */
  override fun onCreate() {
    CartFeatureComponent.createBuilder()
      .withMemberComponent(MemberComponentHolder.getOrCreateMemberComponent())
      .build()
      .injectRefreshCartService(this)
    super.onCreate()
    worker = RefreshCartWorker(this, localCartInfoModifier, cartRefresher)
  }

  /**
   * Clearing the listener keeps a late refresh result from calling stopSelf on a destroyed
   * service.
   */
  override fun onDestroy() {
    worker.clearListener()
    super.onDestroy()
  }

  override fun onBind(intent: Intent): Nothing? = null

  override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
    if (MemberStore.isLoggedIn()) {
      val fetchTime = intent.getLongExtra(ARG_SERVICE_START_TIME, -1L)
      if (fetchTime > 0) {
        worker.updateFetchTime(fetchTime)
        stopSelf()
      } else {
        worker.startRefresh(this)
      }
    } else stopSelf()
    return Service.START_NOT_STICKY
  }

  companion object {
    const val ARG_SERVICE_START_TIME = "ARG_SERVICE_START_TIME"
    /**
     * The same job id is used for scheduling and cancelling, so scheduling again replaces the
     * pending job.
     */
    const val REFRESH_JOB_ID = 1000
    const val REFRESH_ALARM_ID = 5684

    fun createIntent(context: Context) = Intent(context, RefreshCartService::class.java)

    fun createIntentWithTime(context: Context, fetchTime: Long) = createIntent(context).putExtra(
      ARG_SERVICE_START_TIME,
      fetchTime
    )
  }
}
