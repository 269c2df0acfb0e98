/*
 * Inputs for the send-message screen: starting a send, editing the text, sending a given message,
 * or sending a return demand together with its message.
 */
package com.dornero.features.returns.returns.presentation.sendmessage.state

import com.dornero.features.returns.returns.presentation.common.model.ReturnDemandPresentation

sealed class SendMessageAction {
    internal object Send : SendMessageAction()
    internal data class MessageChanged(val message: String) : SendMessageAction()
    internal data class SendMessage(val message: String) : SendMessageAction()
    internal data class SendReturnDemandWithMessage(val returnDemandPresentation: ReturnDemandPresentation) : SendMessageAction()
}
