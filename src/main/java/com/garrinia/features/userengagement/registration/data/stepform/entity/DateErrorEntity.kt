/*
 * Pairs an integer age limit with the step-form error tied to it.
 */
package com.garrinia.features.userengagement.registration.data.stepform.entity

import androidx.annotation.Keep

@Keep
data class DateErrorEntity(
    val limitAge: Int,
    val error: StepFormErrorEntity
)
