package com.dornero.features.returns.returnsrevamp.domain.model

/**
 * One product of a return: how many, and why.
 */
data class RevampReturnProductInfo(
    val quantityToReturn: Int,
    val returnReasonType: RevampReturnReasonTypeFront?,
    val orderDetailId: Long,
    val productId: Long
)
