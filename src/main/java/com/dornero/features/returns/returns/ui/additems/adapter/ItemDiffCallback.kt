/*
 * Tells the list adapter's diffing, by sealed subtype, which presentation rows are the same row
 * and whether a row's shown data changed.
 */
package com.dornero.features.returns.returns.ui.additems.adapter

import androidx.recyclerview.widget.DiffUtil
import com.dornero.features.returns.returns.presentation.common.model.ProductItemPresentation

internal class ItemDiffCallback : DiffUtil.ItemCallback<ProductItemPresentation>() {
    /**
     * Empty and unknown rows match only an equal row of the same subtype, because the as? cast
     * gives null otherwise. Products match only when both id and inProgressProductId agree, so a
     * change to either counts as a different row.
     */
    override fun areItemsTheSame(
        oldItem: ProductItemPresentation,
        newItem: ProductItemPresentation
    ): Boolean = when (oldItem) {
        is ProductItemPresentation.EmptyProductItemPresentation ->
            oldItem == (newItem as? ProductItemPresentation.EmptyProductItemPresentation)
        is ProductItemPresentation.ProductPresentation -> {
            newItem is ProductItemPresentation.ProductPresentation &&
                        oldItem.id == newItem.id &&
                        oldItem.inProgressProductId == newItem.inProgressProductId
        }
        is ProductItemPresentation.UnknownProductItemPresentation ->
            oldItem == (newItem as? ProductItemPresentation.UnknownProductItemPresentation)
    }

    /**
     * DiffUtil asks this only for pairs that areItemsTheSame accepted, so newItem has oldItem's
     * subtype. For products only returnProductDetails is compared, so a change limited to other
     * fields does not rebind the row.
     */
    override fun areContentsTheSame(
        oldItem: ProductItemPresentation,
        newItem: ProductItemPresentation
    ): Boolean = when (oldItem) {
        is ProductItemPresentation.EmptyProductItemPresentation ->
            oldItem == (newItem as? ProductItemPresentation.EmptyProductItemPresentation)
        is ProductItemPresentation.ProductPresentation ->
            oldItem.returnProductDetails == (newItem as? ProductItemPresentation.ProductPresentation)?.returnProductDetails
        is ProductItemPresentation.UnknownProductItemPresentation ->
            oldItem == (newItem as? ProductItemPresentation.UnknownProductItemPresentation)
    }
}
