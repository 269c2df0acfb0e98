/*
 * Tells DiffUtil which cart rows are the same item and whether their content changed. Both checks
 * come down to equals on CartProduct or DeliveryInformationItem, so two elements of any other
 * class never match and are treated as a removal plus an insertion. Since identity also compares
 * full content, a product whose fields change is handled as a different item, not as one updated
 * in place.
 */
package com.dornero.orderpipe.common.adapter.product

import androidx.recyclerview.widget.DiffUtil
import com.dornero.orderpipe.abstraction.dto.CartElement
import com.dornero.orderpipe.abstraction.dto.CartProduct
import com.dornero.orderpipe.common.adapter.product.model.DeliveryInformationItem

class CartElementDiffCallback : DiffUtil.ItemCallback<CartElement>() {
    override fun areItemsTheSame(oldItem: CartElement, newItem: CartElement): Boolean {
        // If both elements are CartProduct, or both elements are DeliveryInformationItem
        // and they have the same content, they are the same elements
        return oldItem.itemViewType == newItem.itemViewType && isSameElementContent(oldItem, newItem)
    }

    /**
     * Compares with == only when both sides are CartProduct or both are DeliveryInformationItem,
     * so equals on those classes decides identity.
     */
    private fun isSameElementContent(oldElement: CartElement, newElement: CartElement): Boolean {
        return when {
            oldElement is CartProduct && newElement is CartProduct -> {
                oldElement == newElement
            }
            oldElement is DeliveryInformationItem && newElement is DeliveryInformationItem -> {
                oldElement == newElement
            }
            else -> false
        }
    }

    override fun areContentsTheSame(oldItem: CartElement, newItem: CartElement): Boolean {
        return isSameTypedContent(oldItem, newItem, CartProduct::class.java) ||
            isSameTypedContent(oldItem, newItem, DeliveryInformationItem::class.java)
    }

    /**
     * Generic helper: isInstance checks that both elements have the given class, and cast turns
     * them into it for the comparison.
     */
    private fun <T> isSameTypedContent(
        oldElement: CartElement,
        newElement: CartElement,
        type: Class<T>,
    ): Boolean {
        return if (type.isInstance(oldElement) && type.isInstance(newElement)) {
            // == calls equals on the runtime objects.
            type.cast(oldElement) == type.cast(newElement)
        } else {
            false
        }
    }
}
