/*
 * User actions on the modify-return screen: loading data, dismissing, and a positive click
 * carrying an OrderPresentation.
 */
package com.dornero.features.returns.returns.presentation.modifyreturn.state

import com.dornero.features.returns.returns.presentation.common.model.OrderPresentation

sealed class ModifyReturnAction {
    data class PositiveClick(val orderPresentation: OrderPresentation) : ModifyReturnAction()
    object Dismiss : ModifyReturnAction()
    object LoadData : ModifyReturnAction()
}
