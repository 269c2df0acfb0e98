/*
 * A checkout total with an optional saving that may be null.
 */
package com.garrinia.features.checkout.abstraction.dto

interface CheckoutPrice {
    val totalAmount: Amount
    val totalSaving: Amount?
}
