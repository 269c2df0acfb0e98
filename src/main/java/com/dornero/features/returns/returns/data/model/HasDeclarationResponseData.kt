/*
 * Holds a nullable flag saying whether a declaration exists, plus its id.
 */
package com.dornero.features.returns.returns.data.model

import androidx.annotation.Keep

@Keep
internal data class HasDeclarationResponseData(
    val hasDeclaration: Boolean? = null,
    val declarationId: Long? = null
)
