/*
 * Only one-off event of the address book screen: a dismissal.
 */
package com.dornero.features.returns.returns.presentation.addressbook.state

sealed class AddressBookEvent {
    object Dismiss : AddressBookEvent()
}
