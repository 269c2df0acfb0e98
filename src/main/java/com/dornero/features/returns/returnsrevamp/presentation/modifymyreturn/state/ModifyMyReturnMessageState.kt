/*
 * Carries a message for the modify-my-return screen, either as a ReturnType variant or as literal
 * text, told apart by subclass.
 */
package com.dornero.features.returns.returnsrevamp.presentation.modifymyreturn.state

import com.dornero.features.returns.returnsrevamp.data.model.ReturnType

sealed class ModifyMyReturnMessageState {
    class MessageVariant(
        val messageVariant: ReturnType,
    ) : ModifyMyReturnMessageState()

    class Message(
        val message: String,
    ) : ModifyMyReturnMessageState()
}
