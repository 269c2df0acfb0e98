/*
 * Pairs an Int error text with a string analytic type.
 */
package com.garrinia.features.userengagement.registration.domain.model.stepform

data class StepFormError(
    val errorText: Int,
    val analyticErrorType: String
)
