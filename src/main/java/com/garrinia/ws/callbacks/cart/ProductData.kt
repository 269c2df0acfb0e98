/*
 * Holds one product line: ids, quantity and device are required, the rest default to 0, false or
 * null.
 */
package com.garrinia.ws.callbacks.cart

data class ProductData(val productId: Int,
                       val familyId: Int,
                       val quantity: Int,
                       val orderToReopen: Int = 0,
                       val pushNotif: Boolean = false,
                       val email: String? = null,
                       val device: Int)
