/*
 * UI states for the product selection screen: a Blocker branch, a Success snapshot and Empty.
 */
package com.dornero.features.returns.returnsrevamp.presentation.productsselection.state

import com.dornero.features.returns.returnsrevamp.presentation.common.mainviewmodel.state.Notification as NotificationState
import com.dornero.features.returns.returnsrevamp.presentation.common.model.ReturnPossibilitiesPresentation
import com.dornero.features.returns.returnsrevamp.presentation.common.model.RevampOrderPresentation
import com.dornero.features.returns.returnsrevamp.presentation.productsselection.model.ProductSelectionItem

internal sealed class ProductSelectionUiState {
    /**
     * Blocker is itself sealed, so a when can match Blocker as a whole or its two cases
     * separately.
     */
    sealed class Blocker : ProductSelectionUiState() {
        object NoBlocker : Blocker()

        data class NoBlockerError(val notification: NotificationState) : Blocker()
    }

    /**
     * Every field defaults to null, so Success() is valid and partial snapshots can be built with
     * copy.
     */
    data class Success(
        val revampOrderPresentation: RevampOrderPresentation? = null,
        val returnPossibilitiesPresentation: ReturnPossibilitiesPresentation? = null,
        val productSelectionItems: List<ProductSelectionItem>? = null,
    ) : ProductSelectionUiState()

    object Empty : ProductSelectionUiState()
}
