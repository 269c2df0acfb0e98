/*
 * Lists the actions a screen can raise in the returns flow as a sealed hierarchy, so a `when` over
 * them can be exhaustive. Most cases are singletons with no data. The rest carry what a handler
 * needs: a fragment to navigate from, a pickup point, a failure, a product id with its new
 * quantity, a selected address, or a message text.
 */
package com.dornero.features.returns.returns.presentation.common.mainviewmodel.state

import androidx.fragment.app.Fragment
import com.dornero.features.returns.returns.presentation.common.model.AddressPresentation
import com.dornero.features.returns.returns.presentation.common.model.PickupPointListItem.PickupPointPresentation

sealed class MainEvent {
    object Retry : MainEvent()

    /**
     * This is a plain class, not a data class, so two instances are equal only if they are the
     * same object. The data class cases below compare by their fields instead.
     */
    class NavigateFromFragment(
        val fromFragment: Fragment
        ) : MainEvent()
    object Refresh : MainEvent()

    object NavigateBack : MainEvent()

    object Continue : MainEvent()

    object Close : MainEvent()

    object Reset : MainEvent()

    object Submit : MainEvent()

    object Dismiss : MainEvent()

    object Finish : MainEvent()

    object Cancel : MainEvent()

    object NavigateHome : MainEvent()

    object NavigateSummary : MainEvent()

    object NavigateAddress : MainEvent()

    object NavigateConfirmation : MainEvent()

    object ShowPickupPoints : MainEvent()

    data class SavePickupPointSelection(
        val pickupPointPresentation: PickupPointPresentation
    ) : MainEvent()

    data class NavigatePickupPointSchedule(
        val pickupPointPresentation: PickupPointPresentation
    ) : MainEvent()

    /**
     * Wraps a ScreenState.Failure, so the exception and whether it is a network or generic failure
     * travel together with the event.
     */
    data class Error(
        val error: ScreenState.Failure
    ) : MainEvent()

    data class NavigateReturnReason(
        val productId: Long,
        val newQuantity: Int
    ) : MainEvent()

    data class PickupPointClick(
        val selectedPickupPointPresentation: PickupPointPresentation
    ) : MainEvent()

    data class UpdatePickupPoints(
        val selectedAddress: AddressPresentation
    ) : MainEvent()

    data class AddDeclarationMessage(
        val message: String
    ) : MainEvent()
}
