/*
 * Sets up the controls and edit-mode visibility of one editable cart product row. bind must run on
 * every rebind because it replaces each click listener with one that captures the current item, so
 * a recycled view never reports the item it showed before. It also reapplies visibility from the
 * edit-mode flag each time.
 */
package com.dornero.cart.ui.adapter

import android.view.View
import com.dornero.cart.R
import com.dornero.cart.abstraction.CartSummaryItem
import com.dornero.cart.databinding.ItemCartEditableProductBinding
import com.garrinia.core.utils.kotlinx.android.view.hide

internal class CartSummaryItemBinder(
    private val binding: ItemCartEditableProductBinding,
    private val listener: CartItemsListAdapter.CartItemListener
) {
    /**
     * Tapping the increment quantity button reports onItemEditClicked with the bound item; no
     * quantity is changed here.
     */
    private fun bindEditClick(item: CartSummaryItem) {
        binding.editButtonLayout.incrementQuantityBtn.setOnClickListener {
            listener.onItemEditClicked(item)
        }
    }

    /**
     * The decrement button is wired to onItemInfoClicked, not to a quantity change.
     */
    private fun bindInfoClick(item: CartSummaryItem) {
        binding.editButtonLayout.decrementQuantityBtn.setOnClickListener {
            listener.onItemInfoClicked(item)
        }
    }

    private fun bindLongClick(item: CartSummaryItem, cartInEditMode: Boolean) {
        binding.productLayout.container.setOnLongClickListener {
            // Outside edit mode the long press is reported and consumed by returning true; in edit
            // mode false leaves the press unhandled.
            if (!cartInEditMode) {
                listener.onItemLongClicked(item)
                true
            } else {
                false
            }
        }
    }

    private fun bindDeleteClick(item: CartSummaryItem) {
        binding.editButtonLayout.removeItemBtn.setOnClickListener {
            listener.onItemDeleteClicked(item)
        }
    }

    private fun bindDiscount(cartInEditMode: Boolean) {
        // Reads the text already in the view, so the discount must be set before bind runs. Blank
        // text always hides the label; otherwise it shows only outside edit mode.
        if (binding.productLayout.cartItemDiscount.text.isNotBlank()) {
            binding.productLayout.cartItemDiscount.visibility = if (cartInEditMode) View.GONE else View.VISIBLE
        } else {
            binding.productLayout.cartItemDiscount.hide()
        }
    }

    private fun setQuantityVisible(cartInEditMode: Boolean) {
        binding.editButtonLayout.rootLayout.visibility = if (cartInEditMode) View.VISIBLE else View.GONE
    }

    private fun bindQuantity(quantity: Int) {
        // Example: quantity 1 gives "1 " plus the singular unit string, while 0 or 3 use the
        // plural string.
        binding.editButtonLayout.cartItemUnits.text = if (quantity == 1) {
            quantity.toString() + " " + binding.editButtonLayout.cartItemUnits.context.getString(R.string.checkout_common_unit)
        } else {
            quantity.toString() + " " + binding.editButtonLayout.cartItemUnits.context.getString(R.string.checkout_common_units)
        }
    }

    fun bind(summaryItem: CartSummaryItem, isCartInEditMode: Boolean) {
        bindDiscount(isCartInEditMode)
        bindInfoClick(summaryItem)
        bindEditClick(summaryItem)
        bindDeleteClick(summaryItem)
        bindLongClick(summaryItem, isCartInEditMode)
        setQuantityVisible(isCartInEditMode)
        bindQuantity(summaryItem.quantity)
    }
}
