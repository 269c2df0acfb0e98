/*
 * Holds one return declaration: its id, the products to return and, all optional, the label mode,
 * a message and the chosen return method.
 */
package com.dornero.features.returns.returnsrevamp.presentation.common.model

import com.dornero.features.returns.returns.presentation.common.model.ReturnMode

data class ReturnDeclarationPresentation(
    val id: Long,

    val returnProductInfoList: List<RevampReturnProductInfoPresentation> = listOf(),

    val labelAttributionMethod: ReturnMode? = null,

    val message: String? = null,

    val returnMethodSelected: ReturnMethodPresentation? = null
)
