/*
 * Row model for a delivery header, rendered by DeliveryInformationViewHolder through view type
 * zero.
 */
package com.dornero.confirmation.ui.model

import com.dornero.orderpipe.abstraction.dto.CartElement
import com.dornero.orderpipe.abstraction.dto.ItemViewType

data class DeliveryInformationItemConfirmation(
    val groupId: Int,
    val deliveryDates: String,
    val cartAmount: Double,
) : CartElement {

    override fun getItemViewType() = ItemViewType.DEFAULT.zero

    // Equality is by identity, not by the data class fields
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeliveryInformationItemConfirmation) return false
        return super.equals(other)
    }

    /**
     * Identity hash, matching the identity equals, so two items with equal fields still count as
     * distinct.
     */
    override fun hashCode(): Int {
        return super.hashCode()
    }
}
