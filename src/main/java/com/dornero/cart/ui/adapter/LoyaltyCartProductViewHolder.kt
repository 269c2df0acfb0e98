/*
 * Binds a loyalty product row in the cart. A lazily created LoyaltyProductBinder fills the product
 * layout, and the row's own controls pass only the item id to CartItemListener. Edit mode shows
 * the remove button and turns off the long-press action.
 */
package com.dornero.cart.ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dornero.cart.databinding.ItemCartPremiumProductBinding
import com.dornero.orderpipe.abstraction.dto.LoyaltyCartProduct
import com.dornero.orderpipe.common.adapter.product.LoyaltyProductBinder

internal class LoyaltyCartProductViewHolder(
    private val binding: ItemCartPremiumProductBinding,
    private val listener: CartItemsListAdapter.CartItemListener
) : RecyclerView.ViewHolder(binding.root) {

    private val productDelegate: LoyaltyProductBinder by lazy {
        LoyaltyProductBinder(binding.productLayout)
    }

    fun bind(loyaltyCartItem: LoyaltyCartProduct, isCartInEditMode: Boolean) {
        productDelegate.bindLoyaltyProduct(loyaltyCartItem)
        bindClickListener(loyaltyCartItem)
        setLoyaltyVisible(isCartInEditMode)
        bindLongClickListener(loyaltyCartItem.id, isCartInEditMode)
    }

    private fun bindClickListener(product: LoyaltyCartProduct) {
        // The remove button reports onLoyaltyItemClicked, not a delete callback. The listener is
        // replaced on each bind so it carries the current id.
        binding.removeItemBtn.setOnClickListener {
            listener.onLoyaltyItemClicked(product.id)
        }
    }

    private fun setLoyaltyVisible(cartInEditMode: Boolean) {
        binding.removeItemBtn.visibility = if (cartInEditMode) View.VISIBLE else View.GONE
    }

    private fun bindLongClickListener(loyaltyItemId: String, cartInEditMode: Boolean) {
        binding.productLayout.container.setOnLongClickListener {
            // Same rule as editable rows: the press is reported and consumed only outside edit
            // mode.
            if (!cartInEditMode) {
                listener.onLoyaltyItemLongClicked(loyaltyItemId)
                true
            } else {
                false
            }
        }
    }
}
