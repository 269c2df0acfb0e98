/*
 * Money value given as a currency, a numeric amount and display-ready text.
 */
package com.garrinia.features.checkout.abstraction.dto

interface Amount {
    val currency: String
    val amount: Double
    val formattedAmount: String
}
