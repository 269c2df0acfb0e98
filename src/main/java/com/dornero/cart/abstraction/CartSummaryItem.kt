/*
 * Marks cart products that can also be Java-serialized.
 */
package com.dornero.cart.abstraction

import com.dornero.orderpipe.abstraction.dto.CartProduct
import java.io.Serializable

interface CartSummaryItem : CartProduct, Serializable
