/*
 * Binds a VBI header row: with a subtotal the formatted price is written and the subtotal group
 * shown, and with a null subtotal the whole group is hidden, so a recycled row does not keep an
 * old amount.
 */
package com.dornero.confirmation.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import com.dornero.confirmation.databinding.ItemVbiHeaderConfirmationBinding
import com.dornero.confirmation.ui.model.VbiHeaderItemConfirmation
import com.dornero.orderpipe.common.utils.PriceFormatter
import com.garrinia.core.utils.kotlinx.android.view.hide
import com.garrinia.core.utils.kotlinx.android.view.show

class VbiHeaderViewHolder(
    private val binding: ItemVbiHeaderConfirmationBinding,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        item: VbiHeaderItemConfirmation,
    ) {
        item.subtotal?.let { subtotal ->
            binding.cartAmount.text = PriceFormatter.getPriceString(subtotal, binding.cartAmount.context)
            binding.subtotalGroup.show()
        } ?: binding.subtotalGroup.hide()
    }
}
