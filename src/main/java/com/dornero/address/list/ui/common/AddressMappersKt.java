/*
 * Maps an Address DTO onto the router's AddressParameter by passing seventeen getter results
 * positionally into its constructor; toAddressParameter simply forwards to mapToAddressParameter.
 */
package com.dornero.address.list.ui.common;

import com.dornero.address.abstraction.dto.Address;
import com.dornero.router.features.address.editing.AddressParameter;

public final class AddressMappersKt {
    public static final AddressParameter toAddressParameter(Address address) {
        return mapToAddressParameter(address);
    }

    public static final AddressParameter mapToAddressParameter(Address address) {
        // The arguments are positional, so this order must track the AddressParameter constructor;
        // neighbouring parameters of the same type would swap without a compile error. A null
        // address throws NullPointerException on the first getter.
        return new AddressParameter(address.getId(), address.getMemberId(), address.getFirstName(), address.getLastName(), address.getCompanyName(), address.getAddressDetails(), address.getAddressExtras(), address.getAddressAlias(), address.getDigicode(), address.getZipCode(), address.getFloor(), address.getCity(), address.getCountryCode(), address.getLatitude(), address.getLongitude(), address.getPhone(), address.getFavourite());
    }
}
