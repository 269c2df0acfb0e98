/*
 * Pairs a returned quantity with a return reason id; either may be null.
 */
package com.dornero.features.returns.returns.data.model

import androidx.annotation.Keep

@Keep
data class ReturnProductDetailData(
    val quantity: Int? = null,
    val returnReasonId: Long? = null
)
