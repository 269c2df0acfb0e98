/*
 * View callbacks for an address list: an int selected-address value and loading visibility.
 */
package com.dornero.address.list.ui.common;

public interface AddressListContract {
    void setSelectedAddressId(int titleRes);
    void setLoading(boolean visible);
}
