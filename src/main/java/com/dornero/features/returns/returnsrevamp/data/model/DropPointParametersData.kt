/*
 * Carries the delivery mode chosen for a drop-point return.
 */
package com.dornero.features.returns.returnsrevamp.data.model

import androidx.annotation.Keep

@Keep
data class DropPointParametersData(
    private val deliveryMode: Int
)
