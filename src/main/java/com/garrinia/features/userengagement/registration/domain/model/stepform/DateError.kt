package com.garrinia.features.userengagement.registration.domain.model.stepform

/**
 * Represents a date error, contains limitAge and the corresponding StepFormError
 */
data class DateError(val limitAge: Int, val error: StepFormError)
