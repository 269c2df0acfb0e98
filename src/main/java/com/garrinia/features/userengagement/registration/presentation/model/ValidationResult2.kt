/*
 * Reports a check as the single Valid object, or as Invalid with an Int message and optional
 * analytics names.
 */
package com.garrinia.features.userengagement.registration.presentation.model

sealed class ValidationResult2 {
    object Valid : ValidationResult2()
    data class Invalid(val errorMsg: Int, val analyticErrorType: String? = null, val analyticFieldName: String? = null) : ValidationResult2()
    
    val isValid get() = this is Valid
}
