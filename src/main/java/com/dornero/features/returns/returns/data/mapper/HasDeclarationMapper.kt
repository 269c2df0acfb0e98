/*
 * Turns the declaration-check response into the domain HasDeclarationResponse. A missing flag is
 * read as false and a missing declarationId as 0.
 */
package com.dornero.features.returns.returns.data.mapper

import com.dornero.features.returns.returns.data.model.HasDeclarationResponseData
import com.dornero.features.returns.returns.domain.model.HasDeclarationResponse

internal class HasDeclarationMapper {
    fun toHasDeclaration(hasDeclarationData: HasDeclarationResponseData): HasDeclarationResponse =
        HasDeclarationResponse(
            hasDeclarationData.hasDeclaration ?: false,
            hasDeclarationData.declarationId ?: 0
        )
}
