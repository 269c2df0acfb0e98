/*
 * Screen states of the address book: Loading while fetching, Error carrying the failure, and
 * Success holding the list, the button flag and the current selection.
 */
package com.dornero.features.returns.returns.presentation.addressbook.state

import com.dornero.features.returns.returns.presentation.common.model.AddressPresentation
import com.dornero.features.returns.returns.presentation.common.model.AddressUiState

sealed class AddressBookState {
    data class Success(
        val enrichAddressList: List<AddressUiState> = emptyList(),
        val validateBtnEnabled: Boolean = false,
        val selectedAddressPresentation: AddressPresentation? = null,
    ) : AddressBookState()

    data class Error(val exception: Exception) : AddressBookState()
    object Loading : AddressBookState()
}
