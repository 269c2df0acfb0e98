/*
 * States of the confirmation screen: Idle, Loading, or Success, which carries the confirmation,
 * its cart model and flags for multiple groups and home delivery.
 */
package com.dornero.confirmation.ui

import com.dornero.confirmation.abstraction.dto.Confirmation
import com.dornero.confirmation.ui.model.CartModel

internal sealed class ConfirmationViewState {
    object Idle : ConfirmationViewState()
    object Loading : ConfirmationViewState()
    data class Success(
        val data: Confirmation,
        val cart: CartModel,
        val isMultipleGroups: Boolean,
        val isHomeDelivery: Boolean
    ) : ConfirmationViewState()
}
