/*
 * Sends a return demand and publishes its progress as states. The LoadData demand is mapped to the
 * domain model, sent by the use case on the io scheduler and observed on the main one, and each
 * resulting state goes to setState, with failures logged to the crash reporter.
 */
package com.dornero.features.returns.returns.presentation.returnpreview.viewmodel

import com.dornero.features.returns.returns.domain.usecase.SendReturnDemandUseCase
import com.dornero.features.returns.returns.presentation.common.BaseViewModel
import com.dornero.features.returns.returns.presentation.common.mapper.ReturnDemandMapper
import com.dornero.features.returns.returns.presentation.common.model.ReturnDemandPresentation
import com.dornero.features.returns.returns.presentation.returnpreview.state.ReturnPreviewAction
import com.dornero.features.returns.returns.presentation.returnpreview.state.ReturnPreviewState
import com.garrinia.vpcore.tracking.CrashReporter

import io.reactivex.Scheduler

internal class ReturnPreviewViewModel(
    private val sendReturnDemandUseCase: SendReturnDemandUseCase,
    private val returnDemandMapper: ReturnDemandMapper,
    private val errorTracking: CrashReporter,
    private val mainScheduler: Scheduler,
    private val ioScheduler: Scheduler
) : BaseViewModel<ReturnPreviewState, Any>() {

    fun handleAction(action: ReturnPreviewAction) {
        when (action) {
            is ReturnPreviewAction.LoadData -> {
                sendReturnDemand(returnDemand = action.returnDemand)
            }
        }
    }

    /**
     * Because startWith comes after observeOn, Loading is emitted on the calling thread at
     * subscription, while Completed or Error arrive on mainScheduler.
     */
    private fun sendReturnDemand(returnDemand: ReturnDemandPresentation) {
        // Emits Loading first, then Completed once the demand is sent, or Error on failure
        val disposable = sendReturnDemandUseCase.execute(returnDemandMapper.toDomain(returnDemand))
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .toSingleDefault(StateResult(ReturnPreviewState.Completed))
            .toFlowable()
            .startWith(StateResult(ReturnPreviewState.Loading))
            .onErrorReturn {
                // This keeps only the cause's message text, so a cause with no message yields a
                // message ending in "null".
                StateResult(ReturnPreviewState.Error(Exception("ReturnPreviewViewModel:sendReturnDemand():${it.message}")))
            }.subscribe(
                {
                    // Upstream errors were already turned into Error states, so the second
                    // subscribe callback only sees exceptions thrown inside this handler.
                    if (it.state is ReturnPreviewState.Error) {
                        errorTracking.logException(it.state.exception)
                    }
                    setState(it.state)
                },
                { error -> errorTracking.logException(error) }
            )
        disposable.addDisposable()
    }
}
