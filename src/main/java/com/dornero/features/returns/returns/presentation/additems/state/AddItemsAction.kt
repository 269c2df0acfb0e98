/*
 * Lists the actions the add-items state can receive as a closed set, so a when over them can be
 * exhaustive.
 */
package com.dornero.features.returns.returns.presentation.additems.state

import com.dornero.features.returns.returns.presentation.common.model.LabelAttributionSettingsPresentation
import com.dornero.features.returns.returns.presentation.common.model.ReturnDemandPresentation

sealed class AddItemsAction {
    object Initial : AddItemsAction()
    data class DefineReturnReason(val productId: Long, val newQuantity: Int) : AddItemsAction()
    data class ProductsToReturn(
        val labelAttributionSettings: LabelAttributionSettingsPresentation
    ) : AddItemsAction()
    /**
     * Holds ReturnDemandPresentation, not the domain ReturnDemand that the label attribution use
     * case takes.
     */
    data class GetLabelAttribution(val returnDemand: ReturnDemandPresentation) : AddItemsAction()
    data class DeleteReturnProduct(val productId: Long) : AddItemsAction()
}
