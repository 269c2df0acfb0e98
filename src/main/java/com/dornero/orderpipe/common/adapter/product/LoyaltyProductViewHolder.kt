/*
 * Holds a premium loyalty row and passes binding to a LoyaltyProductBinder, which is created
 * lazily on the first bind and reused for later binds.
 */
package com.dornero.orderpipe.common.adapter.product

import androidx.recyclerview.widget.RecyclerView
import com.dornero.orderpipe.abstraction.dto.LoyaltyCartProduct
import com.dornero.orderpipe.common.databinding.PremiumProductBinding

class LoyaltyProductViewHolder(
    val binding: PremiumProductBinding,
) : RecyclerView.ViewHolder(binding.root) {

    val binder by lazy { LoyaltyProductBinder(binding) }

    fun bind(loyaltyCartItem: LoyaltyCartProduct) {
        binder.bindLoyaltyProduct(loyaltyCartItem)
    }
}
