/*
 * States for the message-sent screen; Sent is the only one.
 */
package com.dornero.features.returns.returns.presentation.messagesent.state

sealed class MessageSentState {
    object Sent : MessageSentState()
}
