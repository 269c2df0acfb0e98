/*
 * Defines the closed set of rows the confirmation list is made of, so a when over ConfirmationItem
 * can cover every case without an else branch. Rows that carry no data are singleton objects, and
 * ProductItem and TotalPrice are data classes compared by value.
 */
package com.dornero.features.returns.returnsrevamp.presentation.confirmation.model

import com.dornero.features.returns.returns.presentation.common.model.ReturnMode
import com.dornero.features.returns.returnsrevamp.presentation.common.model.ReturnMethodPresentation
import com.dornero.features.returns.returnsrevamp.presentation.common.model.RevampProductPresentation

internal sealed class ConfirmationItem {
    class LabelAttributionItem(
        val labelAttributionMethodPresentation: ReturnMode,
        val labelEnabled: Boolean,
        val carrierEnabled: Boolean,
        val carrierName: String?
    ) : ConfirmationItem()

    class HomePickupItem(val homePickUpPresentation: ReturnMethodPresentation.HomePickup) : ConfirmationItem()
    class DropPointItem(val dropPointPresentation: ReturnMethodPresentation.DropPoint) : ConfirmationItem()
    object DividerItem : ConfirmationItem()
    /**
     * ConfirmationItemMapper sets hasSeparator to false only for the last product row.
     */
    data class ProductItem(val product: RevampProductPresentation, val hasSeparator: Boolean) : ConfirmationItem()
    data class TotalPrice(val totalMoneyToRepay: String) : ConfirmationItem()
    object SpacerItem : ConfirmationItem()
}
