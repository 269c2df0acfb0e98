/*
 * The view type is the item's ItemType ordinal. onCreateViewHolder inflates the cost layout for
 * COST_BREAKDOWN and the product layout for any other type, and onBindViewHolder casts the
 * holder's binding back according to the item's class. The adapter keeps the list it was given and
 * offers no way to change it.
 */
package com.dornero.features.orders.detail.pastorders.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.dornero.features.orders.databinding.PastOrderCostBreakdownBinding
import com.dornero.features.orders.databinding.PastOrderProductBinding
import com.garrinia.core.utils.kotlinx.android.view.gone
import com.garrinia.utils.media.loadImage

/**
 * Lists a past order's products, returned products and cost rows.
 */
class PastOrderAdapter(private val items: List<PastOrderItemModel>) :
    RecyclerView.Adapter<PastOrderAdapter.ViewHolder>() {

    /**
     * Holds whichever binding was inflated, typed as the ViewBinding base; binding code casts it
     * to the layout's class.
     */
    class ViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * For example, a PastOrderCostBreakdownItem gives COST_BREAKDOWN.ordinal, so
     * onCreateViewHolder picks the cost layout.
     */
    override fun getItemViewType(position: Int): Int = items[position].type.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ViewHolder(
            if (viewType == ItemType.COST_BREAKDOWN.ordinal) {
                PastOrderCostBreakdownBinding.inflate(inflater, parent, false)
            } else {
                // Both PRODUCT and RETURNED_PRODUCT rows use the product layout.
                PastOrderProductBinding.inflate(inflater, parent, false)
            }
        )
    }

    /**
     * Each cast holds because the item's class fixes its ItemType, and that type chose the layout
     * when the holder was created.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (val item = items[position]) {
            is PastOrderProductItem -> with(holder.binding as PastOrderProductBinding) {
                description.text = item.productName
                size.text = item.productSize
                quantity.text = item.productQuantity
                value.text = item.productPrice
                image.loadImage(item.imageUrl)
                // The last product row hides its divider; every other product row sets it visible
                // again, since a recycled holder keeps its previous visibility.
                divider.visibility = if (item.isLastItem) View.GONE else View.VISIBLE
            }
            is PastOrderReturnedProductItem -> with(holder.binding as PastOrderProductBinding) {
                description.text = item.productName
                size.text = item.productSize
                quantity.text = item.productQuantity
                // Returned rows have no price, so the value view is hidden.
                value.gone()
                image.loadImage(item.imageUrl)
            }
            is PastOrderCostBreakdownItem -> with(holder.binding as PastOrderCostBreakdownBinding) {
                description.text = item.costName
                value.text = item.value
            }
        }
    }

    override fun getItemCount(): Int = items.size
}
