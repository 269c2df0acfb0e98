/*
 * Outcomes of deleting one payment method, which the wallet screen observes to update its list.
 */
package com.dornero.features.account.wallet

sealed class PaymentDeleteState {
    object DeleteLoading : PaymentDeleteState()
    object DeleteError: PaymentDeleteState()
    /**
     * wasLastMethod tells the screen to switch to its empty layout once this row is removed.
     */
    data class Success(val deletedPaymentId: String, val wasLastMethod: Boolean) :
        PaymentDeleteState()
}
