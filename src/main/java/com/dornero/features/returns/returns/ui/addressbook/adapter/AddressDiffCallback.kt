package com.dornero.features.returns.returns.ui.addressbook.adapter

import androidx.recyclerview.widget.DiffUtil
import com.dornero.features.returns.returns.presentation.common.model.EnrichAddressUIWrapper

/**
 * Placeholders match by equality; address items compare on isChecked and addressId.
 */
class AddressDiffCallback : DiffUtil.ItemCallback<EnrichAddressUIWrapper>() {
    /**
     * Two address items count as the same row when their isChecked flags match, whatever their
     * addressId.
     */
    override fun areItemsTheSame(oldItem: EnrichAddressUIWrapper, newItem: EnrichAddressUIWrapper): Boolean {
        return when (oldItem) {
            is EnrichAddressUIWrapper.EnrichAddressPresentation -> {
                newItem is EnrichAddressUIWrapper.EnrichAddressPresentation &&
                    oldItem.isChecked == newItem.isChecked
            }
            is EnrichAddressUIWrapper.Placeholder -> oldItem == newItem
        }
    }

    /**
     * Contents match when addressId is equal; a placeholder never matches an address item.
     */
    override fun areContentsTheSame(oldItem: EnrichAddressUIWrapper, newItem: EnrichAddressUIWrapper): Boolean {
        return when (oldItem) {
            is EnrichAddressUIWrapper.EnrichAddressPresentation -> {
                newItem is EnrichAddressUIWrapper.EnrichAddressPresentation &&
                    oldItem.addressId == newItem.addressId
            }
            is EnrichAddressUIWrapper.Placeholder -> oldItem == newItem
        }
    }
}
