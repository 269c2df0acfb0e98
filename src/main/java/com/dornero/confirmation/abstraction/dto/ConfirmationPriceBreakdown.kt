/*
 * Adds a shipping fee type, which may be null, to PriceBreakdown.
 */
package com.dornero.confirmation.abstraction.dto

import com.dornero.orderpipe.abstraction.dto.PriceBreakdown
import com.dornero.orderpipe.abstraction.dto.ShippingFeeType

interface ConfirmationPriceBreakdown : PriceBreakdown {
    val shippingFeeType: ShippingFeeType?
}
