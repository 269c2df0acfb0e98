/*
 * Wraps a required list of return product entries as a request body.
 */
package com.dornero.features.returns.returns.data.model

import androidx.annotation.Keep

@Keep
data class ReturnPossibilitiesBodyParamData(
    val returnProducts: List<ReturnProductInfoData>,
)
