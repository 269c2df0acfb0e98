/*
 * Holds a cart product row and passes binding to a CartProductViewBinder, which is created lazily
 * on the first bind and reused for every later bind of this holder.
 */
package com.dornero.orderpipe.common.adapter.product

import androidx.recyclerview.widget.RecyclerView
import com.dornero.orderpipe.abstraction.dto.CartProduct
import com.dornero.orderpipe.common.databinding.CartItemBinding

class CartProductViewHolder(
    private val binding: CartItemBinding,
) : RecyclerView.ViewHolder(binding.root) {

    val binder by lazy { CartProductViewBinder(binding) }

    fun bind(product: CartProduct) {
        binder.bind(product)
    }
}
