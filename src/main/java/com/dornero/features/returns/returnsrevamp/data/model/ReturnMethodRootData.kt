/*
 * Pairs a return method type with its optional details; data may be null.
 */
package com.dornero.features.returns.returnsrevamp.data.model

import androidx.annotation.Keep

@Keep
data class ReturnMethodRootData(
    val type: ReturnMethodTypeData,
    val data: ReturnMethodData?
)
