/*
 * Holds one product chosen for return: quantity, order detail and product ids, and its reason,
 * which may be null.
 */
package com.dornero.features.returns.returnsrevamp.presentation.common.model

data class RevampReturnProductInfoPresentation(
    val quantity: Int,
    val revampReturnReasonTypeFrontPresentation: RevampReturnReasonTypeFront.RevampReturnReasonTypeFrontPresentation?,
    val orderDetailId: Long,
    val productId: Long,
)
