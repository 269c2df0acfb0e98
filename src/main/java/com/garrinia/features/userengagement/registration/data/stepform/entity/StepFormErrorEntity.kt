/*
 * Pairs an error text value with an analytics error type string.
 */
package com.garrinia.features.userengagement.registration.data.stepform.entity

import androidx.annotation.Keep

@Keep
data class StepFormErrorEntity(
    val errorText: Int,
    val analyticErrorType: String
)
