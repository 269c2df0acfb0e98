/*
 * Holds the total-price row of a returns list and writes the preformatted total string into its
 * text view on each bind.
 */
package com.dornero.features.returns.returnsrevamp.ui.common.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.dornero.features.returns.returns.ui.databinding.RevampCommonTotalPriceItemBinding

class TotalPriceViewHolder(
    private val binding: RevampCommonTotalPriceItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bindTotalPrice(totalPrice: String) {
        setTotalPrice(totalPrice)
    }

    private fun setTotalPrice(totalPrice: String) {
        binding.totalPrice.text = totalPrice
    }
}
