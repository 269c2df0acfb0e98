/*
 * Shows ShippingFeeItem rows in a RecyclerView. When a new list is submitted,
 * ShippingFeeDiffCallback decides which rows changed. Each row inflates ShippingFeesBinding and is
 * filled by ShippingFeeViewHolder.bind.
 */
package com.dornero.orderpipe.common.adapter.shipping

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.dornero.orderpipe.common.databinding.ShippingFeesBinding
import com.dornero.orderpipe.common.model.ShippingFeeItem

class ShippingFeeAdapter : ListAdapter<ShippingFeeItem, ShippingFeeViewHolder>(ShippingFeeDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShippingFeeViewHolder {
        // attachToParent is false because RecyclerView attaches the row view itself.
        val binding =
            ShippingFeesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ShippingFeeViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ShippingFeeViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
