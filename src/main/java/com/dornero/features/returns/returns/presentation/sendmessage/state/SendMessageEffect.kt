/*
 * One-shot effect that closes the send-message screen.
 */
package com.dornero.features.returns.returns.presentation.sendmessage.state

sealed class SendMessageEffect {
    internal object Close : SendMessageEffect()
}
