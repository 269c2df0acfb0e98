/*
 * Records a returned quantity and its reason id.
 */
package com.dornero.features.returns.returns.domain.model

/**
 * reasonDescription defaults to empty when omitted.
 */
data class ReturnProductDetail(
    val quantity: Int,
    val returnReasonId: Long,
    val reasonDescription: String = ""
)
