/*
 * Runs a cart refresh as a WorkManager background job. doWork calls the interactor once and turns
 * its outcome into success or retry. The nested factory builds each worker with the same
 * interactor instance.
 */
package com.dornero.cart.interaction.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.dornero.cart.interaction.domain.CartRefreshInteractor
import kotlinx.coroutines.coroutineScope

class CartRefreshWorker(
  appContext: Context,
  params: WorkerParameters,
  private val cartRefreshInteractor: CartRefreshInteractor,
) :
  CoroutineWorker(appContext, params) {

  override suspend fun doWork(): Result = coroutineScope {
    val refreshResult = cartRefreshInteractor.refreshCart()

    if (refreshResult.isRight()) {
      Result.success()
    } else {
      // Any result that is not right asks WorkManager to run the job again later, so a failing
      // refresh repeats under the work request's backoff policy.
      Result.retry()
    }
  }

  class CartRefreshWorkerFactory(
    private val cartRefreshInteractor: CartRefreshInteractor,
  ) : ChildWorkerFactory {

    override fun createWorker(
      appContext: Context,
      params: WorkerParameters,
    ): CoroutineWorker {
      return CartRefreshWorker(appContext, params, cartRefreshInteractor)
    }
  }
}
