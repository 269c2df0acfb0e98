package com.dornero.features.returns.returnsrevamp.presentation.common.mapper

import com.dornero.features.returns.returnsrevamp.domain.model.RevampReturnReasonTypeFront
import com.dornero.features.returns.returnsrevamp.presentation.common.model.RevampReturnProductDetailPresentation
import com.dornero.features.returns.returnsrevamp.presentation.common.model.RevampReturnReasonPresentation.RevampReturnReasonTypeFrontPresentation

class RevampReturnReasonTypeMapper(
    private val revampReasonTypeMapper: ReasonTypeMapper,
) {

    fun toPresentation(revampReturnReasonTypeFront: RevampReturnReasonTypeFront): RevampReturnReasonTypeFrontPresentation =
        RevampReturnReasonTypeFrontPresentation(
            id = revampReturnReasonTypeFront.reasonId,
            description = revampReturnReasonTypeFront.description ?: "",
            value = revampReturnReasonTypeFront.value,
            displayComment = revampReturnReasonTypeFront.displayComment ?: false,
            revampReasonTypePresentation = revampReasonTypeMapper.toPresentationReasonType(
                revampReasonType = revampReturnReasonTypeFront.revampReasonType
            )
        )

    /**
     * A null presentation id maps to reasonId 0; the description and displayComment are passed
     * through unchanged.
     */
    fun toDomain(
        revampReturnReasonTypeFrontPresentation: RevampReturnReasonTypeFrontPresentation
    ): RevampReturnReasonTypeFront = RevampReturnReasonTypeFront(
        reasonId = revampReturnReasonTypeFrontPresentation.id ?: 0L,
        value = revampReturnReasonTypeFrontPresentation.value,
        revampReasonType = revampReasonTypeMapper.toDomainReasonType(
            revampReasonTypePresentation = revampReturnReasonTypeFrontPresentation
                .revampReasonTypePresentation
        ),
        description = revampReturnReasonTypeFrontPresentation.description,
        displayComment = revampReturnReasonTypeFrontPresentation.displayComment
    )

    /**
     * A null reason value gives an empty forfeitId; id and description are copied as they are,
     * including null.
     */
    fun toReasonItem(quantity: Int, revampReturnReasonTypeFrontPresentation: RevampReturnReasonTypeFrontPresentation): RevampReturnProductDetailPresentation =
        RevampReturnProductDetailPresentation(
            id = revampReturnReasonTypeFrontPresentation.id,
            reasonDescription = revampReturnReasonTypeFrontPresentation.description,
            forfeitId = revampReturnReasonTypeFrontPresentation.value ?: "",
            quantity = quantity
        )
}
