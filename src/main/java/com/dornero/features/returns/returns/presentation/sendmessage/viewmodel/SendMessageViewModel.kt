/*
 * Drives the screen for sending a message about a return. User actions come in through onAction,
 * and each becomes a SendMessageState set on the base view model. A SendMessageEffect is passed to
 * setResult when an operation succeeds. The two network paths, sending a contact message and
 * sending a return demand, share one shape: the use case runs on ioScheduler, results are observed
 * on mainScheduler, a Loading result comes first, and an upstream error becomes an Error state.
 * Each subscription is registered through addDisposable.
 */
package com.dornero.features.returns.returns.presentation.sendmessage.viewmodel

import com.dornero.features.returns.returns.domain.usecase.SendMessageUseCase
import com.dornero.features.returns.returns.domain.usecase.SendReturnDemandUseCase
import com.dornero.features.returns.returns.presentation.common.BaseViewModel
import com.dornero.features.returns.returns.presentation.common.mapper.ReturnDemandMapper
import com.dornero.features.returns.returns.presentation.common.model.ReturnDemandPresentation
import com.dornero.features.returns.returns.presentation.sendmessage.state.SendMessageAction
import com.dornero.features.returns.returns.presentation.sendmessage.state.SendMessageEffect
import com.dornero.features.returns.returns.presentation.sendmessage.state.SendMessageState
import com.dornero.features.returns.returnsrevamp.data.model.ReturnContactMessages
import com.dornero.features.returns.returnsrevamp.data.model.ReturnType
import com.garrinia.vpcore.tracking.CrashReporter
import io.reactivex.Scheduler

class SendMessageViewModel(
    private val orderId: Long,
    private val operationCode: String,
    private val errorTracking: CrashReporter,
    private val sendMessageUseCase: SendMessageUseCase,
    private val sendReturnDemandUseCase: SendReturnDemandUseCase,
    private val returnDemandMapper: ReturnDemandMapper,
    private val mainScheduler: Scheduler,
    private val ioScheduler: Scheduler
) : BaseViewModel<SendMessageState, SendMessageEffect>() {

    /**
     * A non-positive order id, such as 0 or -3, is logged to the crash reporter and then thrown,
     * so the view model is never built with it.
     */
    init {
        if (orderId <= 0) {
            val exception = java.lang.Exception("SendMessageViewModel: Invalid OrderId $orderId")
            errorTracking.logException(exception)
            throw exception
        }
    }

    fun onAction(action: SendMessageAction) {
        when (action) {
            is SendMessageAction.SendReturnDemandWithMessage -> sendReturnDemand(action.returnDemandPresentation)
            is SendMessageAction.SendMessage -> sendMessage(action)
            is SendMessageAction.MessageChanged -> onMessageChanged(action)
            is SendMessageAction.Send -> {
                setState(SendMessageState.Success())
            }
        }
    }

    /**
     * Sending is enabled only for non-empty text: "" gives Success(false) and "hi" gives
     * Success(true).
     */
    private fun onMessageChanged(action: SendMessageAction.MessageChanged) {
        setState(SendMessageState.Success(action.message.isNotEmpty()))
    }

    /**
     * Emits Loading, then the mapped result: true from the use case yields Idle with the Close
     * effect, and false yields an Error state. Because onErrorReturn sits after startWith, a
     * failure after Loading still reaches handleSendMessageResult as an Error state. The subscribe
     * error callback only logs errors that onErrorReturn does not convert.
     */
    private fun sendMessage(action: SendMessageAction.SendMessage) {
        val disposable = sendMessageUseCase.execute(
            ReturnContactMessages.buildContactMessage(
                orderId.toInt(),
                operationCode,
                action.message,
                ReturnType.RETURN_DEFAULT
            )
        )
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .map { toSendMessageResult(it) }
            .toFlowable()
            .startWith(StateResult(SendMessageState.Loading))
            .onErrorReturn { toSendMessageErrorResult(it) }
            .subscribe({
                handleSendMessageResult(it)
            }, {
                errorTracking.logException(it)
            })

        disposable.addDisposable()
    }

    /**
     * Completion of the use case carries no value, so toSingleDefault supplies the Idle plus Close
     * result on success. Failures become an Error state through toSendReturnDemandErrorResult.
     */
    private fun sendReturnDemand(returnDemand: ReturnDemandPresentation) {
        val disposable = sendReturnDemandUseCase.execute(returnDemandMapper.toDomain(returnDemand))
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .toSingleDefault(StateResult(SendMessageState.Idle, SendMessageEffect.Close))
            .toFlowable()
            .startWith(StateResult(SendMessageState.Loading))
            .onErrorReturn { toSendReturnDemandErrorResult(it) }
            .subscribe({ handleSendReturnDemandResult(it) }, { errorTracking.logException(it) })

        disposable.addDisposable()
    }

    private fun toSendMessageResult(isSuccessful: Boolean): StateResult {
        return if (isSuccessful) StateResult(SendMessageState.Idle, SendMessageEffect.Close)
        else StateResult(SendMessageState.Error(Exception("SendMessageViewModel :sendMessage(): Backend couldn't process the request")))
    }

    private fun toSendMessageErrorResult(throwable: Throwable): StateResult {
        return StateResult(SendMessageState.Error(Exception("SendMessageViewModel :sendMessage(): ${throwable.message}")))
    }

    /**
     * Error states are logged before they are set, so both a backend refusal and a stream failure
     * reach the crash reporter. The effect is forwarded only when the result carries one, as the
     * Idle plus Close result does.
     */
    private fun handleSendMessageResult(stateResult: StateResult) {
        val state = stateResult.state
        if (state is SendMessageState.Error) errorTracking.logException(state.exception)
        setState(stateResult.state)
        stateResult.result?.let { setResult(it) }
    }

    private fun toSendReturnDemandErrorResult(throwable: Throwable): StateResult {
        return StateResult(SendMessageState.Error(Exception("SendMessageViewModel:sendReturnDemand(): ${throwable.message}")))
    }

    /**
     * Handles the return-demand stream the same way handleSendMessageResult handles the message
     * stream.
     */
    private fun handleSendReturnDemandResult(stateResult: StateResult) {
        val state = stateResult.state
        if (state is SendMessageState.Error) errorTracking.logException(state.exception)
        setState(stateResult.state)
        stateResult.result?.let { setResult(it) }
    }
}
