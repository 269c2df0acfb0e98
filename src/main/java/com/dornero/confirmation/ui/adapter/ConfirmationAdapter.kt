/*
 * Turns cart elements into confirmation-screen rows: delivery headers, product rows and VBI
 * headers. onCreateViewHolder picks a holder and layout from the view type, and onBindViewHolder
 * then casts the item at that position to the class that holder expects, so items and view types
 * must agree.
 */
package com.dornero.confirmation.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dornero.confirmation.databinding.ItemCartHeaderBinding
import com.dornero.confirmation.databinding.ItemVbiHeaderConfirmationBinding
import com.dornero.confirmation.ui.model.DeliveryInformationItemConfirmation
import com.dornero.confirmation.ui.model.VbiHeaderItemConfirmation
import com.dornero.orderpipe.abstraction.dto.CartProduct
import com.dornero.orderpipe.abstraction.dto.ItemViewType
import com.dornero.orderpipe.common.adapter.product.CartElementAdapter
import com.dornero.orderpipe.common.adapter.product.CartProductViewHolder
import com.dornero.orderpipe.common.databinding.CartItemBinding

class ConfirmationAdapter: CartElementAdapter() {

    /**
     * Dispatches on the holder's class; a holder matching no branch is left unbound, and an item
     * of the wrong class throws ClassCastException at the cast.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is CartProductViewHolder -> holder.bind(getItem(position) as CartProduct)
            is DeliveryInformationViewHolder -> holder.bind(getItem(position) as DeliveryInformationItemConfirmation)
            is VbiHeaderViewHolder -> holder.bind(getItem(position) as VbiHeaderItemConfirmation)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // View type zero maps to the delivery header, two to the product row and one to the VBI
        // header; any other value throws, so a new element type needs its own branch here.
        return when (viewType) {
            ItemViewType.DEFAULT.zero -> DeliveryInformationViewHolder(
                binding = ItemCartHeaderBinding.inflate(layoutInflater, parent, false)
            )
            ItemViewType.DEFAULT.two -> CartProductViewHolder(
                binding = CartItemBinding.inflate(layoutInflater, parent, false)
            )
            ItemViewType.DEFAULT.one -> VbiHeaderViewHolder(
                binding = ItemVbiHeaderConfirmationBinding.inflate(layoutInflater, parent, false)
            )
            else -> throw Exception("ViewType value not predefined")
        }
    }

}
