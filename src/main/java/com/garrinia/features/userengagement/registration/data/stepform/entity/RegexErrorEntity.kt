/*
 * Pairs a regex pattern string with the step-form error tied to it.
 */
package com.garrinia.features.userengagement.registration.data.stepform.entity

import androidx.annotation.Keep

@Keep
data class RegexErrorEntity(
    val regex: String,
    val error: StepFormErrorEntity
)
