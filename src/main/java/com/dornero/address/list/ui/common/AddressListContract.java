package com.dornero.address.list.ui.common;

/**
 * Actions a host exposes to the address list: drop one address by id, and toggle whether adding is
 * allowed.
 */
public interface AddressListContract {
    void removeAddress(int addressId);
    void setCanCreateMore(boolean canAddMore);
}
