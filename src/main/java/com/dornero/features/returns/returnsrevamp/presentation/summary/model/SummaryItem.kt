/*
 * Each subtype is one kind of row on the summary screen. SummaryItemMapper emits one ProductItem
 * per checked product and at most one of HomePickUp or DropPoint.
 */
package com.dornero.features.returns.returnsrevamp.presentation.summary.model

import com.dornero.features.returns.returnsrevamp.presentation.common.model.ReturnMethodPresentation
import com.dornero.features.returns.returnsrevamp.presentation.common.model.RevampProductPresentation

sealed class SummaryItem {
    object Header : SummaryItem()

    data class ProductItem(
        val product: RevampProductPresentation,
        val hasSeparator: Boolean = true
    ) : SummaryItem()

    data class TotalPrice(val totalPrice: String) : SummaryItem()

    data class HomePickUp(val homePickUpPresentation: ReturnMethodPresentation.HomePickup) : SummaryItem()

    data class DropPoint(val dropPointPresentation: ReturnMethodPresentation.DropPoint) : SummaryItem()

    object Footer : SummaryItem()
}
