package com.dornero.features.returns.returns.data.model

import androidx.annotation.Keep

/**
 * Whether the order's return can be declared in the app (postsales/v1/returns/{id}/isAutomatedReturnAvailable).
 */
@Keep
data class EligibilityToReturnResponseData(
    val isEligibleToReturn: Boolean = false
)
