/*
 * Inputs the address book view model accepts: loading for a current address id, and clicking an
 * address.
 */
package com.dornero.features.returns.returns.presentation.addressbook.state

sealed class AddressBookAction {
    data class LoadData(val currentAddressId: Long) : AddressBookAction()
    data class AddressClick(val addressId: Long) : AddressBookAction()
}
