/*
 * Builds the ordered row list for the return confirmation screen from the checked products, the
 * label mode, the total amount and the chosen return method. buildItems fixes the order: the label
 * row, an optional return method row, a divider, one row per checked product, the formatted total,
 * then a spacer. toProductItems and its two helpers give every product row except the last a
 * separator.
 */
package com.dornero.features.returns.returnsrevamp.presentation.confirmation.mapper

import com.dornero.features.returns.returnsrevamp.presentation.common.mapper.CurrencyFormatter
import com.dornero.features.returns.returnsrevamp.presentation.common.model.ReturnMethodPresentation
import com.dornero.features.returns.returns.presentation.common.model.ReturnMode
import com.dornero.features.returns.returnsrevamp.presentation.common.model.RevampProductPresentation
import com.dornero.features.returns.returnsrevamp.presentation.confirmation.model.ConfirmationItem
import com.garrinia.core.utils.kotlinx.lang.isLastIndex

internal class ConfirmationItemMapper(
    private val currencyFormatter: CurrencyFormatter
) {

    fun buildItems(
        labelEnabled: Boolean,
        revampProducts: List<RevampProductPresentation>,
        labelAttributionMethodPresentation: ReturnMode,
        totalAmount: Float,
        presentation: ReturnMethodPresentation?
    ): List<ConfirmationItem> {
        // Unchecked products are dropped before any rows are built, so the separator rule only
        // counts checked ones. The total is not recomputed from this list; it comes in as
        // totalAmount.
        val products = revampProducts.filter { it.productChecked }
        return buildList {
            // A carrier name is read only for a drop point; for home pickup or a null presentation
            // it stays null.
            val carrier = (presentation as? ReturnMethodPresentation.DropPoint)?.carrierName
            // The label item is always first; carrierEnabled tells a home pickup (the carrier comes).
            add(ConfirmationItem.LabelAttributionItem(labelAttributionMethodPresentation, labelEnabled, presentation is ReturnMethodPresentation.HomePickup, carrier))
            // A null presentation adds no method row, so the divider follows the label row
            // directly.
            when (presentation) {
                is ReturnMethodPresentation.HomePickup -> add(ConfirmationItem.HomePickupItem(presentation))
                is ReturnMethodPresentation.DropPoint -> add(ConfirmationItem.DropPointItem(presentation))
                else -> Unit
            }
            add(ConfirmationItem.DividerItem)
            addAll(toProductItems(products))
            // CurrencyFormatter turns the amount into the string the TotalPrice row stores.
            add(ConfirmationItem.TotalPrice(currencyFormatter.format(totalAmount)))
            add(ConfirmationItem.SpacerItem)
        }
    }

    private fun toProductItems(products: List<RevampProductPresentation>): List<ConfirmationItem.ProductItem> {
        // Example: three checked products give separators true, true, false, and one product gives
        // a single row without one. An empty list gives no rows, so the total follows the divider.
        return products.mapIndexed { index, product ->
            if (products.isLastIndex(index)) {
                createProductItem(product)
            } else {
                createProductItemWithSeparator(product)
            }
        }
    }

    private fun createProductItemWithSeparator(product: RevampProductPresentation): ConfirmationItem.ProductItem {
        return ConfirmationItem.ProductItem(product, true)
    }

    private fun createProductItem(product: RevampProductPresentation): ConfirmationItem.ProductItem {
        return ConfirmationItem.ProductItem(product, false)
    }

}
