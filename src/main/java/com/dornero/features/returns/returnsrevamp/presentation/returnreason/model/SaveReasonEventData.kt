/*
 * Carries a chosen reason's result: the product id, its mapped detail item, and whether to show a
 * comment.
 */
package com.dornero.features.returns.returnsrevamp.presentation.returnreason.model

import com.dornero.features.returns.returnsrevamp.presentation.common.model.RevampReturnProductDetailPresentation

data class SaveReasonEventData(
    val productId: Long,
    val revampReturnProductDetailPresentation: RevampReturnProductDetailPresentation,
    val displayComment: Boolean
)
