/*
 * Shows the cart as a RecyclerView list built from four row layouts. Each CartItemUi's data
 * supplies an itemViewType, which picks the layout and holder in onCreateViewHolder.
 * onBindViewHolder then casts the data to the type that holder expects and passes on the edit-mode
 * flag. List updates are diffed through CartItemDiffCallback, and taps on product rows reach the
 * CartItemListener given to the holders.
 */
package com.dornero.cart.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dornero.cart.abstraction.CartSummaryItem
import com.dornero.cart.databinding.ItemCartEditableProductBinding
import com.dornero.cart.databinding.ItemCartPremiumProductBinding
import com.dornero.cart.ui.model.CartItemUi
import com.dornero.orderpipe.abstraction.dto.ItemViewType
import com.dornero.orderpipe.abstraction.dto.LoyaltyCartProduct
import com.dornero.orderpipe.common.adapter.product.model.DeliveryInformationItem
import com.dornero.orderpipe.common.databinding.DeliveryDateHeaderBinding
import com.dornero.orderpipe.common.databinding.VbiHeaderBinding

internal class CartItemsListAdapter(
    private val listener: CartItemListener
) : ListAdapter<CartItemUi, RecyclerView.ViewHolder>(CartItemDiffCallback()) {

    override fun getItemViewType(position: Int): Int {
        // The value must equal one of the four constants matched in onCreateViewHolder, or holder
        // creation throws.
        return getItem(position).data.itemViewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val cartItemUi = getItem(position)
        // The casts hold only while each data type's itemViewType maps to the holder built for it;
        // otherwise a ClassCastException is thrown. A holder of any other class is left unbound.
        when (holder) {
            is CartSummaryItemViewHolder -> holder.bind(cartItemUi.data as CartSummaryItem, cartItemUi.isCartInEditMode)
            is ProductDeliveryViewHolder -> holder.bindDeliveryInformation(cartItemUi.data as DeliveryInformationItem, cartItemUi.isCartInEditMode)
            is DeliveryHeaderViewHolder -> holder.bindDeliveryHeader(cartItemUi.isCartInEditMode)
            is LoyaltyCartProductViewHolder -> holder.bind(cartItemUi.data as LoyaltyCartProduct, cartItemUi.isCartInEditMode)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Each view type inflates its own layout without attaching it to parent, because
        // RecyclerView attaches the view itself; any value outside the four constants throws.
        return when (viewType) {
            ItemViewType.DEFAULT.zero -> {
                val binding = DeliveryDateHeaderBinding.inflate(inflater, parent, false)
                ProductDeliveryViewHolder(binding)
            }
            ItemViewType.DEFAULT.one -> {
                val binding = VbiHeaderBinding.inflate(inflater, parent, false)
                DeliveryHeaderViewHolder(binding)
            }
            ItemViewType.DEFAULT.two -> {
                val binding = ItemCartEditableProductBinding.inflate(inflater, parent, false)
                CartSummaryItemViewHolder(binding, listener)
            }
            ItemViewType.DEFAULT.three -> {
                val binding = ItemCartPremiumProductBinding.inflate(inflater, parent, false)
                LoyaltyCartProductViewHolder(binding, listener)
            }
            else -> throw Exception("ViewType value not predefined")
        }
    }

    /**
     * Editable cart rows pass the whole CartSummaryItem, while loyalty rows pass only the item id.
     */
    interface CartItemListener {
        fun onItemEditClicked(item: CartSummaryItem)
        fun onItemLongClicked(item: CartSummaryItem)
        fun onItemInfoClicked(item: CartSummaryItem)
        fun onItemDeleteClicked(item: CartSummaryItem)
        fun onLoyaltyItemClicked(itemId: String)
        fun onLoyaltyItemLongClicked(itemId: String)
    }
}
