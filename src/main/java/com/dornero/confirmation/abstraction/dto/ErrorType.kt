package com.dornero.confirmation.abstraction.dto

/**
 * The errors the confirmation's data source reports, with their codes.
 */
enum class ErrorType(val code: Int, val description: String) {
    UNKNOWN_ERROR(1000, "Unknown error")
}
