/*
 * Subscribes to a sale's participation reminder through the alerts service and turns the response
 * into a Completable.
 */
package com.dornero.flashsales.ui.domain

import com.dornero.flashsales.core.alert.BrandAlertUseCase
import com.garrinia.features.alerts.AlertsService
import com.garrinia.features.alerts.OperationsBodyInt
import com.garrinia.features.alerts.SetParticipationReminderResponse
import io.reactivex.Completable

class BrandAlertUseCaseImpl(
    private val alertsService: AlertsService
) : BrandAlertUseCase {
    /**
     * Sends a one-element list of the parsed id; a non-numeric salesId throws
     * NumberFormatException before the call.
     */
    override fun subscribe(salesId: String): Completable =
        alertsService.setParticipationReminders(OperationsBodyInt(listOf(salesId.toInt())))
            .flatMapCompletable { it.toCompletable() }

    /**
     * A result of 1 completes, and any other value emits an error.
     */
    private fun SetParticipationReminderResponse.toCompletable(): Completable =
        if (result == 1) Completable.complete()
        else Completable.error(NullPointerException("Brand subscription fail!"))
}
