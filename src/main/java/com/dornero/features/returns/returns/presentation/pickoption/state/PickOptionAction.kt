/*
 * Actions on the pick-option screen: choose a return type, dismiss, or confirm.
 */
package com.dornero.features.returns.returns.presentation.pickoption.state

sealed class PickOptionAction {
    object ChooseReturnType : PickOptionAction()
    object Dismiss : PickOptionAction()
    object Confirm : PickOptionAction()
}
