/*
 * Tells the list adapter's DiffUtil whether two cart rows are the same row and whether their
 * content changed. Both checks use the wrapper's equals, and only when both wrapped data objects
 * are of the same one of three known types. Any other data type makes both checks false, so
 * DiffUtil treats such rows as removed and inserted.
 */
package com.dornero.cart.ui.adapter

import androidx.recyclerview.widget.DiffUtil
import com.dornero.cart.abstraction.CartSummaryItem
import com.dornero.cart.ui.model.CartItemUi
import com.dornero.orderpipe.abstraction.dto.LoyaltyCartProduct
import com.dornero.orderpipe.common.adapter.product.model.DeliveryInformationItem

internal class CartItemDiffCallback : DiffUtil.ItemCallback<CartItemUi>() {
    override fun areItemsTheSame(oldItem: CartItemUi, newItem: CartItemUi): Boolean {
        // The view type is compared first, so a header row and a product row with different
        // itemViewType values fail before any equals call is made.
        return oldItem.data.itemViewType == newItem.data.itemViewType && oldItem hasSameContent newItem
    }

    private infix fun CartItemUi.hasSameContent(cartItem: CartItemUi): Boolean {
        return when {
            // Each branch needs both data objects to share a type, so equals is never reached for
            // wrappers whose data types differ.
            this.data is CartSummaryItem && cartItem.data is CartSummaryItem -> this == cartItem
            this.data is LoyaltyCartProduct && cartItem.data is LoyaltyCartProduct -> this == cartItem
            this.data is DeliveryInformationItem && cartItem.data is DeliveryInformationItem -> this == cartItem
            else -> false
        }
    }

    override fun areContentsTheSame(oldItem: CartItemUi, newItem: CartItemUi): Boolean {
        // DiffUtil calls this only for pairs that passed areItemsTheSame, and both checks rest on
        // the same wrapper equals, so such a pair is always reported as unchanged here.
        return oldItem.isSameItemOfType<CartSummaryItem>(newItem)
            || oldItem.isSameItemOfType<DeliveryInformationItem>(newItem)
            || oldItem.isSameItemOfType<LoyaltyCartProduct>(newItem)
    }

    // Compares the two wrappers themselves when both carry data of type T
    private inline fun <reified T> CartItemUi.isSameItemOfType(cartItem: CartItemUi): Boolean
            = (this.data is T && cartItem.data is T) && this == cartItem
}
