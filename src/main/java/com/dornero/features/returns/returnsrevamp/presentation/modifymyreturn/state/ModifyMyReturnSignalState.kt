/*
 * Signal state for modify-my-return; Idle is currently its only value.
 */
package com.dornero.features.returns.returnsrevamp.presentation.modifymyreturn.state

sealed class ModifyMyReturnSignalState {
    object Idle : ModifyMyReturnSignalState()
}
