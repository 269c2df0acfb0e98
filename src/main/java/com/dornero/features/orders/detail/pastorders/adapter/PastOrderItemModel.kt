/*
 * Each data class passes its own ItemType to the base constructor, so a row's type cannot differ
 * from its class. PastOrderAdapter relies on this pairing to choose layouts and cast bindings.
 */
package com.dornero.features.orders.detail.pastorders.adapter

/**
 * One row of a past order's lists; the type picks the row layout.
 */
sealed class PastOrderItemModel(val type: ItemType)

/**
 * isLastItem controls the row divider; size and image URL are optional.
 */
data class PastOrderProductItem(
    val productName: String,
    val isLastItem: Boolean,
    val productSize: String?,
    val productQuantity: String,
    val imageUrl: String?,
    val productPrice: String
) : PastOrderItemModel(ItemType.PRODUCT)

/**
 * Carries no price, so its row hides the value view.
 */
data class PastOrderReturnedProductItem(
    val productName: String,
    val productSize: String?,
    val productQuantity: String,
    val imageUrl: String?
) : PastOrderItemModel(ItemType.RETURNED_PRODUCT)

/**
 * Rendered with the cost layout as a name and value pair.
 */
data class PastOrderCostBreakdownItem(
    val costName: String,
    val value: String
) : PastOrderItemModel(ItemType.COST_BREAKDOWN)
