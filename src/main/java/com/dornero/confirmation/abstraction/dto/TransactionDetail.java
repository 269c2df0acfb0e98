package com.dornero.confirmation.abstraction.dto;

/**
 * Payment details entity
 */
public interface TransactionDetail {
    /**
     * Parsed from lowercase JSON strings.
     */
    TransactionStatus getStatus();

    PaymentMethod getPaymentMethod();

    /**
     * Card number in truncated form only.
     */
    String getCardTruncatedPan();
}
