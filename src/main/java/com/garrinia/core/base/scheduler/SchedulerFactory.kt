/*
 * Gives direct access to the io and main-thread schedulers and builds default providers.
 */
package com.garrinia.core.base.scheduler

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers.mainThread
import io.reactivex.schedulers.Schedulers.io

object SchedulerFactory {
    /**
     * Getters ask the libraries again on every access.
     */
    val io2: Scheduler get() = io()
    val mainThread2: Scheduler get() = mainThread()

    fun createProvider(): SchedulersProvider {
        return DefaultSchedulersProvider()
    }
}
