/*
 * Both outcomes carry a non-null member, so callers can read it without checking the subtype.
 */
package com.garrinia.vpcore.validation.model

sealed class ValidationResult {
    abstract val member: Member

    data class Success(override val member: Member) : ValidationResult()
    data class ProposeUpdate(override val member: Member) : ValidationResult()
}
