/*
 * Sends brand alert subscriptions and participation reminders through AlertsService. Each call
 * wraps its single id in a one-element list body, runs on the io scheduler and delivers its result
 * on the main scheduler.
 */
package com.garrinia.features.alerts

import com.garrinia.core.base.scheduler.SchedulersProvider
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single

class AlertsRepository(private val alertsService: AlertsService, schedulers: SchedulersProvider) {
    private val subscribeScheduler: Scheduler = schedulers.rx.io()
    private val mainScheduler: Scheduler = schedulers.rx.main()

    fun subscribeBrand(stringId: String): Completable {
        return alertsService.createBrandsAlerts(OperationCodesBody(listOf(stringId)))
            .subscribeOn(subscribeScheduler)
            .observeOn(mainScheduler)
    }

    fun setParticipationReminder(saleId: Int): Single<SetParticipationReminderResponse> {
        return alertsService.setParticipationReminders(OperationsBodyInt(listOf(saleId)))
            .subscribeOn(subscribeScheduler)
            .observeOn(mainScheduler)
    }
}
