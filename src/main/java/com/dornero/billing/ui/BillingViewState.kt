/*
 * States the billing screen can show: address received, loading, completed, or one of several
 * errors. The saving error carries the stored address, which may be null.
 */
package com.dornero.billing.ui

import com.dornero.billing.abstraction.AddressInformation

internal sealed class BillingViewState {
    data class AddressInformationRetrieved(val addressInformation: AddressInformation) : BillingViewState()
    object Loading : BillingViewState()
    object Completed : BillingViewState()

    sealed class Error : BillingViewState() {
        object MissingFields : Error()
        object MissingCompanyName : Error()
        object InvalidVatCode : Error()
        object Idle : Error()
        data class SavingFiscalCode(val addressInformation: AddressInformation?) : Error()
    }
}
