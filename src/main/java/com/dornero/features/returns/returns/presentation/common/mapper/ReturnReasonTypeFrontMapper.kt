/*
 * Moves a return reason between its domain and presentation models, copying the same four fields
 * in each direction. It also builds the per-product detail entry from a chosen reason and
 * quantity.
 */
package com.dornero.features.returns.returns.presentation.common.mapper

import com.dornero.features.returns.returns.domain.model.ReturnReasonTypeFront
import com.dornero.features.returns.returns.presentation.common.model.ReturnProductDetailPresentation
import com.dornero.features.returns.returns.presentation.common.model.ReturnReasonTypeFrontPresentation

class ReturnReasonTypeFrontMapper {

    /**
     * Field-for-field copy, and toPresentation below is its exact inverse.
     */
    fun toDomain(returnReason: ReturnReasonTypeFrontPresentation): ReturnReasonTypeFront =
        ReturnReasonTypeFront(
            id = returnReason.id,
            displayComment = returnReason.displayComment,
            description = returnReason.description,
            value = returnReason.value
        )

    fun toPresentation(returnReasonTypeFront: ReturnReasonTypeFront): ReturnReasonTypeFrontPresentation =
        ReturnReasonTypeFrontPresentation(
            id = returnReasonTypeFront.id,
            displayComment = returnReasonTypeFront.displayComment,
            description = returnReasonTypeFront.description,
            value = returnReasonTypeFront.value
        )

    /**
     * The detail takes its id from the reason and uses the reason's description as
     * reasonDescription, with null replaced by an empty string. For example, quantity 2 and a
     * reason with no description give quantity 2, the reason's id and reasonDescription "".
     */
    fun toDetailPresentation(
        quantity: Int,
        returnReasonTypeFrontPresentation: ReturnReasonTypeFrontPresentation
    ): ReturnProductDetailPresentation = ReturnProductDetailPresentation(
        quantity = quantity,
        id = returnReasonTypeFrontPresentation.id,
        reasonDescription = returnReasonTypeFrontPresentation.description ?: ""
    )
}
