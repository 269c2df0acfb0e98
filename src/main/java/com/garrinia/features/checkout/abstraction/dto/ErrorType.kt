package com.garrinia.features.checkout.abstraction.dto

/**
 * The errors the checkout's remote source reports, with their codes.
 */
enum class ErrorType(val code: Int, val description: String) {
    UNKNOWN_ERROR(1000, "Unknown error"),
    ADDRESS_MISSING(1001, "The cart's address is missing data"),
    CART_EMPTY(1002, "The cart is empty"),
    CART_FROZEN(1003, "The cart is frozen"),
    CART_EXPIRED(1004, "The cart has expired")
}
