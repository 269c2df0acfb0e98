/*
 * States of a transaction load: Idle, Loading, or Success holding the loaded Transaction.
 */
package com.dornero.confirmation.ui

import com.dornero.confirmation.abstraction.dto.Transaction

internal sealed class TransactionViewState {
    object Idle : TransactionViewState()
    object Loading : TransactionViewState()
    data class Success(val data: Transaction) : TransactionViewState()
}
