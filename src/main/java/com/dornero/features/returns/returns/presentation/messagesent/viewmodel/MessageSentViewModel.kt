/*
 * Turns a Confirm action from the message-sent screen into a Sent value passed to setResult; the
 * state type is Any, and nothing here calls setState.
 */
package com.dornero.features.returns.returns.presentation.messagesent.viewmodel

import com.dornero.features.returns.returns.presentation.common.BaseViewModel
import com.dornero.features.returns.returns.presentation.messagesent.state.MessageSentAction
import com.dornero.features.returns.returns.presentation.messagesent.state.MessageSentState

internal class MessageSentViewModel : BaseViewModel<Any, MessageSentState>() {

    fun handleAction(action: MessageSentAction) {
        if (action == MessageSentAction.Confirm) {
            setResult(MessageSentState.Sent)
        }
    }
}
