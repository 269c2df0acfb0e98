/*
 * Exposes status, payment method and truncated card number, all non-null.
 */
package com.dornero.confirmation.abstraction.dto

/**
 * Payment details entity
 */
interface TransactionDetail {
    val status: TransactionStatus
    val paymentMethod: PaymentMethod
    val cardTruncatedPan: String
}
