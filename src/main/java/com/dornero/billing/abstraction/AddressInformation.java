package com.dornero.billing.abstraction;

/**
 * Read-only view of one address as used by the billing screens; all fields are strings, including
 * the zip code.
 */
public interface AddressInformation {
    String getId();

    String getCountryCode();

    String getFirstName();

    String getLastName();

    String getPhone();

    String getAddressDetails();

    String getAddressExtras();

    String getZipCode();

    String getCity();
}
