package com.dornero.cart.abstraction

import com.dornero.orderpipe.abstraction.dto.CartProduct
import com.dornero.orderpipe.abstraction.dto.ItemViewType
import java.io.Serializable

interface CartSummaryItem : CartProduct, Serializable {
    /**
     * The default quantity comes from ItemViewType.DEFAULT, so an implementation that doesn't
     * override this reports that shared value instead of its own count.
     */
    fun getQuantity(): Int = ItemViewType.DEFAULT.quantity()
}
