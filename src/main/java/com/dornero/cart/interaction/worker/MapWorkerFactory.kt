/*
 * Builds WorkManager workers by looking up a child factory for the requested class name in an
 * injected map, then letting that factory create the worker.
 */
package com.dornero.cart.interaction.worker

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import timber.log.Timber
import javax.inject.Provider

class MapWorkerFactory(
  private val workerFactoriesWorker: Map<Class<out ListenableWorker>, Provider<ChildWorkerFactory>>,
) : WorkerFactory() {
  override fun createWorker(
    appContext: Context,
    workerClassName: String,
    workerParameters: WorkerParameters,
  ): ListenableWorker? {
    return try {
      // Class.forName runs again for each entry checked. The first key that is the named class or
      // a subclass of it wins. With no match the result is null.
      workerFactoriesWorker.entries.find { Class.forName(workerClassName).isAssignableFrom(it.key) }
        ?.value?.get()?.createWorker(appContext, workerParameters)
    } catch (e: ClassNotFoundException) {
      // An unknown class name is logged and also gives null.
      Timber.e(e)
      null
    }
  }
}
