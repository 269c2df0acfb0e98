/*
 * Supplies a scheduler set, by default a new RxSchedulers with the standard schedulers.
 */
package com.garrinia.core.base.scheduler

class DefaultSchedulersProvider(private val rx: SchedulersProvider.Rx = RxSchedulers()) : SchedulersProvider {
    override fun getRx(): SchedulersProvider.Rx = rx
}
