/*
 * Runs a cart refresh for a service and calls the listener when it ends, whether it succeeded or
 * failed. The subscription is held so that the owner can cancel it. updateFetchTime is a separate
 * path that stores an expiration and broadcasts a cart update without fetching.
 */
package com.garrinia.features.cart.service

import android.content.Context
import com.garrinia.core.utils.kotlinx.rx.addTo
import com.garrinia.datasource.CartSessionManager
import com.garrinia.features.base.ToolbarBaseActivity

internal class RefreshCartWorker(
  private val context: Context,
  private val localCartInfoModifier: CartSessionManager,
  private val cartRefresher: CartRefresher
) {
  private var listener: RefreshCartWorkerListener? = null
  private val disposables = io.reactivex.disposables.CompositeDisposable()

  /**
   * Each call replaces the listener. Results reach it through this worker, so clearListener
   * silences any pending result.
   */
  internal fun startRefresh(listener: RefreshCartWorkerListener) {
    this.listener = listener
    cartRefresher.refreshCart()
      .subscribe(
        { handleRefreshSuccess(this) },
        { handleRefreshFailure(this, it) }
      )
      .addTo(disposables)
  }

  fun clearListener() {
    listener = null
  }

  protected fun handleRefreshError() {
    listener?.onRefreshFinished()
  }

  protected fun notifyRefreshSuccess() {
    listener?.onRefreshFinished()
  }

  /**
   * clear disposes the running refresh but leaves the container usable for later startRefresh
   * calls.
   */
  fun disposeRefresh() {
    disposables.clear()
  }

  fun updateFetchTime(fetchTimeValid: Long) {
    localCartInfoModifier.updateExpiration(fetchTimeValid)
    ToolbarBaseActivity.sendCartUpdateBroadcast(context)
  }

  interface RefreshCartWorkerListener {
    fun onRefreshFinished()
  }

  private companion object {
    fun handleRefreshSuccess(worker: RefreshCartWorker) {
      worker.notifyRefreshSuccess()
    }

    fun handleRefreshFailure(worker: RefreshCartWorker, throwable: Throwable) {
      worker.handleRefreshError()
    }
  }
}
