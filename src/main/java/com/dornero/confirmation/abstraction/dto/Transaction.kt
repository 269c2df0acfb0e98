package com.dornero.confirmation.abstraction.dto

/**
 * Purchase transaction details entity
 */
interface Transaction {
    /**
     * Holds the status, method and truncated card number.
     */
    val details: TransactionDetail
}
