/*
 * Holds one nullable flag telling whether a return document exists.
 */
package com.dornero.features.returns.returns.data.model

import androidx.annotation.Keep

@Keep
data class ReturnDocumentStatusData(
    val hasReturnDocument: Boolean? = null,
)
