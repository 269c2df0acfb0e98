/*
 * Fetches an operation for the current locale code and publishes its premium message as
 * PreHomeState through LiveData. loadOperation first sets LoadingState, runs the request on the io
 * scheduler and delivers on the main scheduler. showPremium then turns the result into
 * SuccessState or EmptyState, while any failure becomes ErrorState. The subscription is handed to
 * the base class through addDisposable.
 */
package com.garrinia.features.operation.prehome

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.garrinia.core.base.scheduler.SchedulersProvider
import com.garrinia.core.base.viewmodel.SchedulersViewModel
import com.garrinia.features.operation.model.Premium
import com.garrinia.features.operation.prehome.PreHomeState.EmptyState
import com.garrinia.features.operation.prehome.PreHomeState.ErrorState
import com.garrinia.features.operation.prehome.PreHomeState.LoadingState
import com.garrinia.features.operation.prehome.PreHomeState.SuccessState
import com.garrinia.features.operation.prehome.adapter.element.PreHomeElement
import com.garrinia.locale.LocaleManager
import com.garrinia.logger.LogLevel
import com.garrinia.logger.RemoteLogger
import com.garrinia.ws.service.OperationService

import io.reactivex.disposables.Disposable

class PreHomeViewModel(
    private val operationService: OperationService,
    private val localeManager: LocaleManager,
    private val frontendLogger: RemoteLogger,
    schedulers: SchedulersProvider
) : SchedulersViewModel(schedulers) {

    /**
     * Exposes the mutable backing state as read-only, so only this class can set states.
     */
    val state: LiveData<PreHomeState> get() = _state

    private val _state = MutableLiveData<PreHomeState>()

    var operationId = -1L
    var preHomeElements: List<PreHomeElement> = emptyList()

    fun loadOperation(operationId: Int, categoryId: Int) {
        // Assigning value is LiveData's main-thread setter, so loadOperation must be called on the
        // main thread.
        _state.value = LoadingState
        val disposable: Disposable =
            operationService
                .getOperation(operationId, categoryId, localeManager.getCurrentCode(), null)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(
                    { operation -> showPremium(premium = operation.operationInfo.premium) },
                    { throwable -> _state.value = ErrorState(throwable = throwable) }
                )
        disposable.addDisposable()
    }

    /**
     * A null premium becomes EmptyState rather than an error, and it is logged remotely only when
     * the locale manager reports the special region.
     */
    fun showPremium(premium: Premium?) {
        if (premium != null) {
            _state.value = SuccessState(premium = premium)
        } else {
            _state.value = EmptyState
            if (localeManager.isSpecialRegion()) {
                frontendLogger.log(LogLevel.Error, "Premium message is null for Shopverse")
            }
        }
    }
}
