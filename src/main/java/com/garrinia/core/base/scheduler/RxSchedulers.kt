/*
 * Holds the main-thread, io and computation schedulers that a SchedulersProvider hands out.
 */
package com.garrinia.core.base.scheduler

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers.mainThread
import io.reactivex.schedulers.Schedulers.computation
import io.reactivex.schedulers.Schedulers.io

/**
 * Each default can be replaced by passing another Scheduler.
 */
class RxSchedulers(
    private val main: Scheduler = mainThread(),
    private val io: Scheduler = io(),
    private val computation: Scheduler = computation()
) : SchedulersProvider.Rx {
    override fun main(): Scheduler = main
    override fun io(): Scheduler = io
    override fun computation(): Scheduler = computation
}
