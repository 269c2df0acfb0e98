/*
 * Calls that an address row accepts: tap callbacks as no-argument lambdas, boolean switches for
 * layout, state and visibility, and bindAddress for the data.
 */
package com.dornero.address.list.ui.common.adapter

import com.dornero.address.abstraction.dto.Address

/**
 * What the list adapter asks of an address row.
 */
internal interface AddressViewHolderContract {
    fun setSelectClickListener(onClick: () -> Unit)
    fun setCompactLayout(showDeleteButton: Boolean)
    fun setCheckedState(isChecked: Boolean)
    fun setBadgeVisible(isBadgeVisible: Boolean)
    fun bindAddress(item: Address)
    fun setSwipeEnabled(enabled: Boolean)
    fun setContentClickListener(onClick: () -> Unit)
    fun setEditClickListener(onClick: () -> Unit)
    fun setActionsVisible(yes: Boolean)
    fun setDeleteClickListener(onClick: () -> Unit)
    fun setDeleteVisible(show: Boolean)
    /**
     * Takes both the selection and the badge flag in one call.
     */
    fun setDefaultIndicator(isSelected: Boolean, showBadge: Boolean)
    fun setPickupClickListener(onClick: () -> Unit)
}
