/*
 * Shows a cart as a RecyclerView list of mixed rows. Each CartElement's itemViewType picks one of
 * four layouts and view holders, and binding casts the element to the type that holder expects.
 * ListAdapter runs CartElementDiffCallback on each submitted list to work out which rows changed.
 */
package com.dornero.orderpipe.common.adapter.product

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dornero.orderpipe.abstraction.dto.CartElement
import com.dornero.orderpipe.abstraction.dto.CartProduct
import com.dornero.orderpipe.abstraction.dto.ItemViewType
import com.dornero.orderpipe.abstraction.dto.LoyaltyCartProduct
import com.dornero.orderpipe.common.adapter.product.model.DeliveryInformationItem
import com.dornero.orderpipe.common.databinding.CartItemBinding
import com.dornero.orderpipe.common.databinding.DeliveryDateHeaderBinding
import com.dornero.orderpipe.common.databinding.PremiumProductBinding
import com.dornero.orderpipe.common.databinding.VbiHeaderBinding

/**
 * Open, so subclasses can override the view-type handling; submitList is the only way data gets
 * in.
 */
open class CartElementAdapter : ListAdapter<CartElement, RecyclerView.ViewHolder>(CartElementDiffCallback()) {

    override fun getItemViewType(position: Int): Int {
        // The type comes from the element itself and must be one of the four ItemViewType.DEFAULT
        // values handled in onCreateViewHolder.
        return getItem(position).itemViewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts rely on each element's itemViewType matching its class, for example a
        // LoyaltyCartProduct carrying DEFAULT.three; a mismatch throws ClassCastException.
        when (holder) {
            is CartProductViewHolder -> holder.bind(getItem(position) as CartProduct)
            is DeliveryInformationViewHolder -> holder.bindDeliveryInformation(getItem(position) as DeliveryInformationItem)
            is LoyaltyProductViewHolder -> holder.bind(getItem(position) as LoyaltyCartProduct)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater: LayoutInflater = LayoutInflater.from(parent.context)
        // Maps zero to the delivery-date header, one to the VBI header, two to a cart product and
        // three to a premium loyalty product; any other value throws.
        return when (viewType) {
            ItemViewType.DEFAULT.zero -> {
                val binding = DeliveryDateHeaderBinding.inflate(layoutInflater, parent, false)
                DeliveryInformationViewHolder(binding)
            }
            ItemViewType.DEFAULT.one -> {
                val binding = VbiHeaderBinding.inflate(layoutInflater, parent, false)
                DeliveryVbiViewHolder(binding)
            }
            ItemViewType.DEFAULT.two -> {
                val binding = CartItemBinding.inflate(
                    layoutInflater,
                    parent,
                    false,
                )
                CartProductViewHolder(binding)
            }
            ItemViewType.DEFAULT.three -> {
                val binding = PremiumProductBinding.inflate(
                    layoutInflater,
                    parent,
                    false,
                )
                LoyaltyProductViewHolder(binding)
            }
            else -> throw Exception("ViewType value not predefined")
        }
    }
}
