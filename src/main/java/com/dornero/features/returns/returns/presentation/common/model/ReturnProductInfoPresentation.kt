/*
 * Ties a quantity of one product on one order line to an optional return reason; as a data class
 * it compares by all four fields.
 */
package com.dornero.features.returns.returns.presentation.common.model

data class ReturnProductInfoPresentation(
        val quantity:Int,
        val returnReasonTypeFrontPresentation:ReturnReasonTypeFrontPresentation?,
        val orderDetailId: Long,
        val productId: Long
)
