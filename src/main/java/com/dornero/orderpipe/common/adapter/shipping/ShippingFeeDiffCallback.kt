/*
 * Compares shipping fee items for DiffUtil, where both the identity check and the content check
 * come down to equals on ShippingFeeItem.
 */
package com.dornero.orderpipe.common.adapter.shipping

import androidx.recyclerview.widget.DiffUtil
import com.dornero.orderpipe.common.model.ShippingFeeItem

class ShippingFeeDiffCallback : DiffUtil.ItemCallback<ShippingFeeItem>() {
    /**
     * Identity uses full equality, so any changed field makes DiffUtil treat the row as removed
     * and inserted rather than updated in place.
     */
    override fun areItemsTheSame(oldItem: ShippingFeeItem, newItem: ShippingFeeItem): Boolean = isEqualItem(oldItem, newItem)

    fun isEqualItem(first: ShippingFeeItem, second: ShippingFeeItem): Boolean = first == second

    override fun areContentsTheSame(oldItem: ShippingFeeItem, newItem: ShippingFeeItem): Boolean =
        isSameClassAndEqual(oldItem, newItem, ShippingFeeItem::class.java)

    /**
     * The only caller passes ShippingFeeItem::class.java, so for these non-null arguments the
     * class checks pass and the result equals first == second.
     */
    private fun <T> isSameClassAndEqual(first: ShippingFeeItem, second: ShippingFeeItem, type: Class<T>): Boolean {
        return when {
            type.isInstance(first) && type.isInstance(second) -> type.cast(first) == type.cast(second)
            else -> false
        }
    }
}
