package com.dornero.features.returns.returns.ui.addressbook.adapter

import androidx.recyclerview.widget.DiffUtil
import com.dornero.features.returns.returns.presentation.common.model.AddressUiState

/**
 * Placeholders match by equality; address items compare on isChecked and addressId.
 */
class AddressDiffCallback : DiffUtil.ItemCallback<AddressUiState>() {
    /**
     * Two address items count as the same row when their addressId matches, whatever their
     * isChecked flags.
     */
    override fun areItemsTheSame(oldItem: AddressUiState, newItem: AddressUiState): Boolean {
        return when (oldItem) {
            is AddressUiState.EnrichAddressPresentation -> {
                newItem is AddressUiState.EnrichAddressPresentation &&
                    oldItem.addressId == newItem.addressId
            }
            is AddressUiState.Placeholder -> oldItem == newItem
        }
    }

    /**
     * Contents match when the items are equal; a placeholder never matches an address item.
     */
    override fun areContentsTheSame(oldItem: AddressUiState, newItem: AddressUiState): Boolean {
        return when (oldItem) {
            is AddressUiState.EnrichAddressPresentation -> {
                newItem is AddressUiState.EnrichAddressPresentation &&
                    oldItem == newItem
            }
            is AddressUiState.Placeholder -> oldItem == newItem
        }
    }
}
