/*
 * Decides for the list adapter which product rows match and when a row must be redrawn. Two rows
 * are the same item when their product ids match.
 */
package com.dornero.features.returns.returnsrevamp.ui.productsselection.adapter

import androidx.recyclerview.widget.DiffUtil
import com.dornero.features.returns.returnsrevamp.presentation.productsselection.model.ProductSelectionItem

internal class ProductDiffCallback : DiffUtil.ItemCallback<ProductSelectionItem>() {

    override fun areContentsTheSame(
        oldItem: ProductSelectionItem,
        newItem: ProductSelectionItem
    ): Boolean {
        // Only these four fields are compared. A change to price, name, thumbnail or comment text
        // alone does not rebind the row.
        return oldItem.product.revampReturnProductDetails == newItem.product.revampReturnProductDetails
                && oldItem.product.productChecked == newItem.product.productChecked
                && oldItem.product.displayComment == newItem.product.displayComment
                && oldItem.product.isCommentEmptyAndDisplayed == newItem.product.isCommentEmptyAndDisplayed
    }

    override fun areItemsTheSame(
        oldItem: ProductSelectionItem,
        newItem: ProductSelectionItem
    ): Boolean {
        return oldItem.product.id == newItem.product.id
    }
}
