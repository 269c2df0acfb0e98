/*
 * Drives the screen where a customer writes a message about an existing return and sends it.
 * onAction routes input: text edits are stored in messageText, and a send request either sets
 * Content(value = true) when the text is empty or starts an Rx stream through SendMessageUseCase.
 * That stream emits Empty first, then maps the use case's boolean to either a default Content with
 * an Idle signal or a prebuilt error notification. handleStreamData sends notifications out as
 * one-shot events and puts back the Content captured before sending.
 */
package com.dornero.features.returns.returnsrevamp.presentation.modifymyreturn.viewmodel

import androidx.lifecycle.LiveData
import com.garrinia.core.base.livedata.SingleLiveEvent
import com.garrinia.vpcore.tracking.CrashReporter
import com.dornero.features.returns.returns.domain.usecase.SendMessageUseCase
import com.dornero.features.returns.returns.presentation.common.BaseViewModel
import com.dornero.features.returns.returns.ui.R
import com.dornero.features.returns.returnsrevamp.data.model.ReturnContactMessages
import com.dornero.features.returns.returnsrevamp.data.model.ReturnType
import com.dornero.features.returns.returnsrevamp.presentation.common.mainviewmodel.state.Notification as NotificationState
import com.dornero.features.returns.returnsrevamp.presentation.modifymyreturn.state.ModifyMyReturnMessageState
import com.dornero.features.returns.returnsrevamp.presentation.modifymyreturn.state.ModifyMyReturnSignalState
import com.dornero.features.returns.returnsrevamp.presentation.modifymyreturn.state.ModifyMyReturnUiState
import com.dornero.kawaui.atom.notification.NotificationType
import io.reactivex.Scheduler

internal class ModifyMyReturnViewModel(
    private val returnId: Long,
    private val operationCode: String,
    private val errorTracking: CrashReporter,
    private val sendMessageUseCase: SendMessageUseCase,
    private val mainScheduler: Scheduler,
    private val ioScheduler: Scheduler
) : BaseViewModel<ModifyMyReturnUiState, ModifyMyReturnSignalState>() {

    /**
     * Error notifications go through this SingleLiveEvent rather than the screen state, and are
     * exposed read-only as notification.
     */
    private val mutableNotification = SingleLiveEvent<NotificationState>()
    val notification: LiveData<NotificationState> = mutableNotification

    /**
     * Starts empty, so a send before any typing takes the empty branch of onSendMessage.
     */
    private var messageText = ""

    fun onAction(action: ModifyMyReturnMessageState) {
        when (action) {
            is ModifyMyReturnMessageState.Message -> onMessageTextChanged(action)
            is ModifyMyReturnMessageState.MessageVariant -> onSendMessage(action.messageVariant)
        }
    }

    private fun onSendMessage(messageVariant: ReturnType) =
        if (messageText.isEmpty()) {
            setState(ModifyMyReturnUiState.Content(value = true))
        } else {
            sendMessage(messageVariant)
        }

    private fun onMessageTextChanged(action: ModifyMyReturnMessageState.Message) {
        this.messageText = action.message
        // Clearing the text leaves the state unchanged; only non-empty text resets it to a Content
        // built with its defaults.
        if (messageText.isNotEmpty()) {
            setState(ModifyMyReturnUiState.Content())
        }
    }

    private fun sendMessage(
        messageVariant: ReturnType
    ) {
        // Sending needs the current state to be Content, otherwise nothing happens; this Content
        // is put back later if an error notification arrives.
        val content = state.value as? ModifyMyReturnUiState.Content ?: return
        // Built once and reused both for a false result and for any stream error.
        val errorStreamData = StateResult(
            state = ModifyMyReturnUiState.Notification(
                NotificationState(
                    textRes = R.string.mobile_global_errors_alert_unknown_error_text,
                    notificationType = NotificationType.ERROR,
                    showIcon = false
                )
            )
        )
        // Order matters: startWith puts Empty ahead of the result, and doOnError logs before
        // onErrorReturn swaps the error for the notification. A true result gives Empty, then
        // Content() with Idle; false or an error gives Empty, then the notification.
        sendMessageUseCase
            .execute(
                ReturnContactMessages.buildContactMessage(
                    returnId.toInt(),
                    operationCode,
                    messageText,
                    messageVariant
                )
            )
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .map { success -> toSendResult(errorStreamData, success) }
            .toFlowable()
            .startWith(StateResult(ModifyMyReturnUiState.Empty))
            .doOnError(errorTracking::logException)
            .onErrorReturn { error -> onSendError(errorStreamData, error) }
            .subscribe(
                { handleStreamData(content, it) },
                errorTracking::logException
            )
            .addDisposable()
    }

    /**
     * A true result gives a fresh default Content plus an Idle signal for setResult; false reuses
     * the shared error result.
     */
    private fun toSendResult(streamData: StateResult, sent: Boolean): StateResult = if (sent) StateResult(
        state = ModifyMyReturnUiState.Content(),
        result = ModifyMyReturnSignalState.Idle
    ) else streamData

    @Suppress("UNUSED_PARAMETER")
    private fun onSendError(streamData: StateResult, error: Throwable): StateResult = streamData

    private fun handleStreamData(
        content: ModifyMyReturnUiState.Content,
        streamData: StateResult
    ) {
        when (val state = streamData.state) {
            // A notification is emitted as a one-shot event while the previous content stays displayed
            is ModifyMyReturnUiState.Notification -> {
                // setValue runs on the mainScheduler thread chosen by observeOn.
                mutableNotification.setValue(state.notification)
                // Replaces the Empty state emitted by startWith with the content that was shown
                // before sending.
                setState(content)
            }

            else -> setState(state)
        }
        // Only results that carry a signal are forwarded; the Empty and error results are built
        // without one.
        streamData.result?.let(::setResult)
    }
}
