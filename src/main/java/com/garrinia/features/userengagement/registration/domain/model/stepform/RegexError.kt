package com.garrinia.features.userengagement.registration.domain.model.stepform

/**
 * Represents a regex error, contains the regex a value must match and the StepFormError shown otherwise
 */
data class RegexError(val regex: String, val error: StepFormError)
