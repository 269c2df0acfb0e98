/*
 * Holds the VBI delivery header row; bindVbiText sets a fixed string resource through
 * setTranslatableRes and reads nothing from any cart element.
 */
package com.dornero.orderpipe.common.adapter.product

import androidx.recyclerview.widget.RecyclerView
import com.dornero.orderpipe.common.R
import com.dornero.orderpipe.common.databinding.VbiHeaderBinding

open class DeliveryVbiViewHolder(val binding: VbiHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bindVbiText() {
        binding.vbiDeliveryHeader.setTranslatableRes(R.string.checkout_checkout_vbi_delivery)
    }
}
