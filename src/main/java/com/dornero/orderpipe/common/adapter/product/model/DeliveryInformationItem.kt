/*
 * Cart element that carries a group id and delivery-dates text, and reports its view type as
 * ItemViewType.DEFAULT.zero.
 */
package com.dornero.orderpipe.common.adapter.product.model

import com.dornero.orderpipe.abstraction.dto.CartElement
import com.dornero.orderpipe.abstraction.dto.ItemViewType

data class DeliveryInformationItem(
    val groupId: Int,
    val deliveryDates: String = ""
) : CartElement {
    override fun getItemViewType(): Int =
        ItemViewType.DEFAULT.zero
}
