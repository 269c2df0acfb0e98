/*
 * Shows one promotion's name in a row. When the promotion has a promo code, the name is preceded
 * by that code in quotes and upper case.
 */
package com.dornero.promotion.ui

import androidx.recyclerview.widget.RecyclerView
import com.dornero.orderpipe.abstraction.dto.Promotion
import com.dornero.promotion.databinding.ItemPromotionShortBinding
import java.util.Locale

class PromotionViewHolder(
    private val binding: ItemPromotionShortBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bindPromotion(promotion: Promotion) {
        binding.name.text = when {
            // Locale.ROOT keeps the casing independent of the device language; code "summer" with
            // name "Sale" gives "SUMMER" Sale, and an empty code shows just the name.
            promotion.promoCode.isNotEmpty() -> {
                "\"${promotion.promoCode.uppercase(Locale.ROOT)}\" ${promotion.name}"
            }
            else -> promotion.name
        }
    }
}
