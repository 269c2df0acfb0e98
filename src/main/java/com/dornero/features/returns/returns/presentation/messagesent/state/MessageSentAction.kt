/*
 * Actions for the message-sent screen; Confirm is the only one.
 */
package com.dornero.features.returns.returns.presentation.messagesent.state

sealed class MessageSentAction {
    object Confirm : MessageSentAction()
}
