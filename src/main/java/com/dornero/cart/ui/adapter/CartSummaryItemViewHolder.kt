/*
 * Holds one editable cart product row and splits its binding in two. The shared product delegate
 * fills the product layout, then CartSummaryItemBinder adds the edit controls and edit-mode
 * visibility. Both helpers are created lazily on the first bind and reused for every later item
 * bound to this holder.
 */
package com.dornero.cart.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import com.dornero.cart.abstraction.CartSummaryItem
import com.dornero.cart.databinding.ItemCartEditableProductBinding
import com.dornero.orderpipe.common.adapter.product.CartProductViewBinder
import com.dornero.orderpipe.common.adapter.product.ProductViewBindingDelegate

internal class CartSummaryItemViewHolder(
    private val binding: ItemCartEditableProductBinding,
    private val listener: CartItemsListAdapter.CartItemListener
) : RecyclerView.ViewHolder(binding.root) {

    private val productDelegate: ProductViewBindingDelegate by lazy {
        CartProductViewBinder(binding.productLayout)
    }

    private val itemBinder: CartSummaryItemBinder by lazy {
        CartSummaryItemBinder(binding, listener)
    }

    fun bind(product: CartSummaryItem, isCartInEditMode: Boolean) {
        productDelegate.bind(product)
        itemBinder.bind(product, isCartInEditMode)
    }
}
