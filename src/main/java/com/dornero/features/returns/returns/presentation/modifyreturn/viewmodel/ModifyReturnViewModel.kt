/*
 * Checks whether an order has a return document and drives the modify-return screen from that
 * answer. handleAction sends LoadData to loadData, which feeds Loading and then Loaded or Error
 * through applyState into setState, while Dismiss and PositiveClick become Close and Proceed
 * through setResult.
 */
package com.dornero.features.returns.returns.presentation.modifyreturn.viewmodel

import com.dornero.features.returns.returns.domain.usecase.HasReturnDocumentUseCase
import com.dornero.features.returns.returns.presentation.common.BaseViewModel
import com.dornero.features.returns.returns.presentation.modifyreturn.state.ModifyReturnAction
import com.dornero.features.returns.returns.presentation.modifyreturn.state.ModifyReturnNavigation
import com.dornero.features.returns.returns.presentation.modifyreturn.state.ModifyReturnViewState
import com.garrinia.vpcore.tracking.CrashReporter
import io.reactivex.Scheduler

class ModifyReturnViewModel(
    private val orderId: Long,
    private val hasReturnDocumentUseCase: HasReturnDocumentUseCase,
    private val errorTracking: CrashReporter,
    private val mainScheduler: Scheduler,
    private val ioScheduler: Scheduler
) : BaseViewModel<ModifyReturnViewState, ModifyReturnNavigation>() {

    fun handleAction(action: ModifyReturnAction) =
        when (action) {
            is ModifyReturnAction.LoadData -> {
                loadData()
            }
            is ModifyReturnAction.Dismiss -> {
                setResult(ModifyReturnNavigation.Close)
            }
            is ModifyReturnAction.PositiveClick -> {
                setResult(ModifyReturnNavigation.Proceed)
            }
        }

    /**
     * Runs the use case for orderId on ioScheduler and maps success to Loaded. onErrorReturn turns
     * a failure into an Error state, so the stream still ends normally. startWith comes after
     * observeOn, so Loading is emitted at once on the calling thread, while the result arrives on
     * mainScheduler. Each call starts a separate subscription, handed to addDisposable.
     */
    fun loadData() {
        (
            hasReturnDocumentUseCase
                .execute(orderId)
                .subscribeOn(ioScheduler)
                .map(::toLoadedState)
                .onErrorReturn(::toErrorState)
                .toFlowable()
                .observeOn(mainScheduler)
                .startWith(ModifyReturnViewState.Loading)
                .subscribe(
                    ::applyState,
                    errorTracking::logException
                )
        ).addDisposable()
    }

    private fun toLoadedState(hasReturnDocument: Boolean): ModifyReturnViewState {
        return ModifyReturnViewState.Loaded(hasReturnDocument)
    }

    /**
     * Wraps the cause in a new Exception that keeps only its message: "timeout" gives
     * "ModifyReturnViewModel:loadData():timeout", and a null message is written as "null".
     */
    private fun toErrorState(throwable: Throwable): ModifyReturnViewState {
        return ModifyReturnViewState.Error(
            Exception("ModifyReturnViewModel:loadData():${throwable.message}")
        )
    }

    /**
     * Error states are reported here because onErrorReturn keeps them from reaching the subscribe
     * error handler.
     */
    private fun applyState(state: ModifyReturnViewState) {
        if (state is ModifyReturnViewState.Error) {
            errorTracking.logException(state.exception)
        }

        setState(state)
    }
}
