/*
 * True for two or more transactions, or for exactly one when the flag is set; a count of zero is
 * never eligible.
 */
package com.dornero.confirmation.presentation;

public final class ConfirmationRules {

    public static final boolean isEligible(int transactionsSize, boolean isEligible) {
        return transactionsSize > 1 || isEligible && transactionsSize > 0;
    }

}
