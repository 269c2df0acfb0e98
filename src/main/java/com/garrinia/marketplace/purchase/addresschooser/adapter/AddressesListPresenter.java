/*
 * Receives the address whose row or radio button the user tapped.
 */
package com.garrinia.marketplace.purchase.addresschooser.adapter;

import com.garrinia.marketplace.purchase.model.address.MkpMemberAddress;

public interface AddressesListPresenter {
    void selectAddress(MkpMemberAddress address);
}
