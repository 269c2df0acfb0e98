package com.dornero.address.abstraction.dto;

import java.util.List;

/**
 * Addresses of a member plus whether another may be added.
 */
public interface AddressList {
    boolean getCanCreateMoreAddresses();

    List<Address> getMemberAddressList();
}
