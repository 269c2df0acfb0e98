/*
 * Identifies one product to return with its quantity and optional reason.
 */
package com.dornero.features.returns.returns.domain.model

data class ReturnProductInfo(
    val quantityToReturn: Int,
    val returnReasonTypeFront: ReturnReasonTypeFront?,
    val orderDetailId: Long,
    val productId: Long
)
