/*
 * Wraps a declaration response for display. It adds a `selected` flag that the caller chooses,
 * since the response does not carry one.
 */
package com.dornero.features.returns.returns.presentation.common.mapper

import com.dornero.features.returns.returns.domain.model.HasDeclarationResponse
import com.dornero.features.returns.returns.presentation.common.model.HasDeclarationPresentation

class HasDeclarationResponseMapper {

    fun toPresentation(
        hasDeclarationResponse: HasDeclarationResponse,
        selected: Boolean
    ): HasDeclarationPresentation =
        HasDeclarationPresentation(
            hasDeclarationResponse.hasDeclaration,
            hasDeclarationResponse.declarationId,
            selected
        )
}
