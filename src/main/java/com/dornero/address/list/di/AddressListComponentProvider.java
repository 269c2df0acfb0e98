/*
 * Gives access to the address list component.
 */
package com.dornero.address.list.di;

public interface AddressListComponentProvider {
    AddressListComponent getAddressListComponent();
}
