package com.dornero.promotions.abstraction

/**
 * The errors the promotions' remote source reports, with their codes.
 */
enum class ErrorType(val code: Int, val description: String) {
    UNKNOWN_ERROR(1000, "Unknown error"),
    PROMOTION_NOT_SET(1001, "Promotion not set"),
    PROMO_CODE_NOT_VALID(1002, "Promo code not valid")
}
