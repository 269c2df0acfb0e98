/*
 * Tells the list adapter that two cart rows are the same row when their itemId values match, and
 * that a row has changed when the two items are not equal.
 */
package com.dornero.recovery.cart

import androidx.recyclerview.widget.DiffUtil
import com.dornero.recovery.cart.presentation.RecoveryLastCartItem

class CartItemDiffCallback() : DiffUtil.ItemCallback<RecoveryLastCartItem>() {
    override fun areContentsTheSame(oldItem: RecoveryLastCartItem, newItem: RecoveryLastCartItem): Boolean =
        oldItem == newItem

    override fun areItemsTheSame(oldItem: RecoveryLastCartItem, newItem: RecoveryLastCartItem): Boolean =
        oldItem.itemId == newItem.itemId
}
