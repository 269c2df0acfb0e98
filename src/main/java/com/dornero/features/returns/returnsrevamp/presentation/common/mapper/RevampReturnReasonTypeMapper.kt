/*
 * Converts return-reason records between the domain model and the presentation model in both
 * directions, and turns a presentation reason into a product-detail item with a quantity. The
 * nested reason type goes through the injected ReasonTypeMapper both ways, so this class handles
 * only the flat fields and their null defaults.
 */
package com.dornero.features.returns.returnsrevamp.presentation.common.mapper

import com.dornero.features.returns.returnsrevamp.domain.model.RevampReturnReasonTypeFront
import com.dornero.features.returns.returnsrevamp.presentation.common.model.RevampReturnProductDetailPresentation
import com.dornero.features.returns.returnsrevamp.presentation.common.model.RevampReturnReasonTypeFront.RevampReturnReasonTypeFrontPresentation

class RevampReturnReasonTypeMapper(
    private val revampReasonTypeMapper: ReasonTypeMapper,
) {

    /**
     * A null description becomes an empty string and a null displayComment becomes false, so the
     * presentation object holds no null for these two; id and value pass through unchanged.
     */
    fun toPresentation(revampReturnReasonTypeFront: RevampReturnReasonTypeFront): RevampReturnReasonTypeFrontPresentation =
        RevampReturnReasonTypeFrontPresentation(
            id = revampReturnReasonTypeFront.reasonId,
            description = revampReturnReasonTypeFront.description ?: "",
            value = revampReturnReasonTypeFront.value,
            displayComment = revampReturnReasonTypeFront.displayComment ?: false,
            revampReasonTypePresentation = revampReasonTypeMapper.toPresentationReasonType(
                reasonType = revampReturnReasonTypeFront.type
            )
        )

    /**
     * A null presentation id becomes 0L; description and displayComment are copied back as they
     * are, so an empty description or false flag set by toPresentation is not turned back into
     * null.
     */
    fun toDomain(
        revampReturnReasonTypeFrontPresentation: RevampReturnReasonTypeFrontPresentation
    ): RevampReturnReasonTypeFront = RevampReturnReasonTypeFront(
        reasonId = revampReturnReasonTypeFrontPresentation.id ?: 0L,
        value = revampReturnReasonTypeFrontPresentation.value,
        type = revampReasonTypeMapper.toDomainReasonType(
            reasonTypePresentation = revampReturnReasonTypeFrontPresentation
                .revampReasonTypePresentation
        ),
        description = revampReturnReasonTypeFrontPresentation.description,
        displayComment = revampReturnReasonTypeFrontPresentation.displayComment
    )

    /**
     * A null reason value gives an empty value; the id is copied as it is, including null.
     */
    fun toReasonItem(quantity: Int, revampReturnReasonTypeFrontPresentation: RevampReturnReasonTypeFrontPresentation): RevampReturnProductDetailPresentation =
        RevampReturnProductDetailPresentation(
            id = revampReturnReasonTypeFrontPresentation.id,
            value = revampReturnReasonTypeFrontPresentation.value ?: "",
            quantity = quantity
        )
}
