package com.dornero.features.returns.returnsrevamp.domain.model

/**
 * A return reason the member can pick for a product.
 */
data class RevampReturnReasonTypeFront(
    val reasonId: Long,
    val displayComment: Boolean?,
    val description: String?,
    val value: String?,
    val type: ReturnReasonType
)
