/*
 * Actions that leave the selection step: choose a reason for a product quantity, open a summary,
 * pick among return methods, or a default.
 */
package com.dornero.features.returns.returnsrevamp.presentation.productsselection.state

import com.dornero.features.returns.returns.presentation.common.model.ReturnMode
import com.dornero.features.returns.returnsrevamp.presentation.common.model.ReturnMethodPresentation

internal sealed class ReturnSelectionAction {
    data class ReturnReason(
        val productId: Long,
        val newQuantity: Int,
        val previousReasonId: Long?,
    ) : ReturnSelectionAction()

    object Default : ReturnSelectionAction()

    /**
     * Summary has var properties, so its values can change after creation, and its equals and
     * hashCode follow those changes.
     */
    data class Summary(
        var selectedReturnMethod: ReturnMethodPresentation,
        var labelAttributionMethodPresentation: ReturnMode,
    ) : ReturnSelectionAction()

    data class ReturnTypeSelection(
        val availableReturnMethods: List<ReturnMethodPresentation>,
        val labelAttributionMethodPresentation: ReturnMode,
    ) : ReturnSelectionAction()
}
