/*
 * Defaults let callers omit fields: ids default to null and numbers to zero.
 */
package com.garrinia.marketplace.ws.service

import androidx.annotation.Keep

@Keep
data class UpdateQuantityParams(
    val memberId: Int = 0,
    val offerId: String? = null,
    val productOfferId: String? = null,
    val quantity: Int = 0
)
