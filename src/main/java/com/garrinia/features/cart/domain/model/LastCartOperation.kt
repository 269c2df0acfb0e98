/*
 * One operation in the last cart, where every field except operationId may be null.
 */
package com.garrinia.features.cart.domain.model

import androidx.annotation.Keep

@Keep
data class LastCartOperation(
    val operationId: Int,
    val operationName: String?,
    val products: List<LastCartProduct>?,
    val operationCode: String?
)
