/*
 * Builds the ordered rows of the return summary screen from an order's presentation model and an
 * optional return method. buildSummary keeps only the checked products and hands them to
 * buildSummaryItems. That method always emits rows in a fixed order: header, product rows,
 * formatted total, an optional return-method row, then footer. mapProducts gives every product row
 * a separator except the last one.
 */
package com.dornero.features.returns.returnsrevamp.presentation.summary.mapper

import com.dornero.features.returns.returnsrevamp.presentation.common.mapper.CurrencyFormatter
import com.dornero.features.returns.returnsrevamp.presentation.common.model.RevampOrderPresentation
import com.dornero.features.returns.returnsrevamp.presentation.common.model.RevampProductPresentation
import com.dornero.features.returns.returnsrevamp.presentation.common.model.ReturnMethodPresentation
import com.dornero.features.returns.returnsrevamp.presentation.summary.model.SummaryItem
import com.garrinia.core.utils.kotlinx.lang.isLastIndex

class SummaryItemMapper(
    private val currencyFormatter: CurrencyFormatter
) {

    fun buildSummary(
        revampOrderPresentation: RevampOrderPresentation,
        returnMode: ReturnMethodPresentation?
    ): List<SummaryItem> =
        buildSummaryItems(
            productList = revampOrderPresentation.items.filter {
                // Only ticked products become rows; if none are checked the list still holds the
                // header, total and footer.
                it.productChecked
            },
            returnOrderPresentation = revampOrderPresentation,
            returnMode = returnMode
        )

    private fun buildSummaryItems(
        productList: List<RevampProductPresentation>,
        returnOrderPresentation: RevampOrderPresentation,
        returnMode: ReturnMethodPresentation?
    ): List<SummaryItem> =
        mutableListOf<SummaryItem>().apply {
            add(SummaryItem.Header)
            addAll(mapProducts(productList))
            add(
                SummaryItem.TotalPrice(
                    currencyFormatter.format(returnOrderPresentation.checkedItemsTotalPrice)
                )
            )
            // Only HomePickup and DropPoint produce a row; a null method or any other subtype adds
            // nothing, so the footer follows the total directly.
            when (returnMode) {
                is ReturnMethodPresentation.HomePickup -> SummaryItem.HomePickUp(returnMode)
                is ReturnMethodPresentation.DropPoint -> SummaryItem.DropPoint(returnMode)
                else -> null
            }?.also {
                add(it)
            }
            add(SummaryItem.Footer)
        }.toList()

    private fun mapProducts(products: List<RevampProductPresentation>): List<SummaryItem.ProductItem> {
        return products.mapIndexed { index, item ->
            if (products.isLastIndex(index)) {
                item.toProductItem(
                    hasSeparator = false // we don't need a divider at the end of product list
                )
            } else {
                item.toProductItem()
            }
        }
    }

    /**
     * The default of true matches ProductItem's own default, so only the last row needs an
     * explicit value.
     */
    private fun RevampProductPresentation.toProductItem(hasSeparator: Boolean = true) =
        SummaryItem.ProductItem(
            product = this,
            hasSeparator = hasSeparator
        )
}
