package com.dornero.confirmation.abstraction.dto;

/**
 * Purchase transaction details entity
 */
public interface Transaction {
    /**
     * Holds the status, method and truncated card number.
     */
    TransactionDetail getDetails();
}
