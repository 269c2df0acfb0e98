/*
 * Send-message screen states; Success only holds whether the send button is enabled, which is off
 * by default.
 */
package com.dornero.features.returns.returns.presentation.sendmessage.state

sealed class SendMessageState {
    internal data class Success(val sendButtonEnabled: Boolean = false): SendMessageState()
    internal object Loading: SendMessageState()
    internal data class Error(val exception: Exception): SendMessageState()
    internal object Idle: SendMessageState()
}
