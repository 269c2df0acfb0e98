/*
 * States of loading the payment method list; WalletActivity shows one layout for each state.
 */
package com.dornero.features.account.wallet

sealed class PaymentMethodsState {
    data class Success(val paymentMethodList: List<PaymentMethod>) : PaymentMethodsState()
    object PaymentMethodsLoading : PaymentMethodsState()
    object PaymentMethodsError : PaymentMethodsState()
    object PaymentMethodsEmpty : PaymentMethodsState()
}
