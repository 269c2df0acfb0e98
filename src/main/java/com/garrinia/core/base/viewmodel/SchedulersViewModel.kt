/*
 * Base ViewModel that carries the io, main and computation Rx schedulers and collects
 * subscriptions so they are disposed when the ViewModel is cleared.
 */
package com.garrinia.core.base.viewmodel

import androidx.lifecycle.ViewModel
import com.garrinia.core.base.scheduler.SchedulersProvider
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class SchedulersViewModel(
    internal val ioScheduler: Scheduler,
    internal val mainScheduler: Scheduler,
    internal val computationScheduler: Scheduler
) : ViewModel() {

    /**
     * Pulls the three schedulers from the provider's rx group in the primary constructor's order.
     */
    constructor(schedulers: SchedulersProvider) : this(
        schedulers.rx.io(),
        schedulers.rx.main(),
        schedulers.rx.computation()
    )

    val disposables = CompositeDisposable()

    override fun onCleared() {
        // clear disposes every collected subscription.
        disposables.clear()
        super.onCleared()
    }

    fun addDisposable(disposable: Disposable) = disposables.add(disposable)

    /**
     * Extension form lets a subclass chain .addDisposable() after subscribe; unlike the function
     * above it drops add's Boolean result.
     */
    fun Disposable.addDisposable() {
        disposables.add(this)
    }
}
