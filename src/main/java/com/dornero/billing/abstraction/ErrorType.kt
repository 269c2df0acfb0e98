package com.dornero.billing.abstraction

/**
 * The errors the invoice request reports, with their codes.
 */
enum class ErrorType(val code: Int, val description: String) {
    UNKNOWN_ERROR(1000, "Unknown error"),
    INVALID_VAT_CODE(1001, "Invalid VAT or fiscal code")
}
