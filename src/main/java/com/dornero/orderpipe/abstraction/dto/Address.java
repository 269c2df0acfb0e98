package com.dornero.orderpipe.abstraction.dto;

/**
 * Read-only view of a postal address; implementations supply every field.
 */
public interface Address {
    String getId();

    String getFirstName();

    String getLastName();

    String getCity();

    String getZipCode();

    String getCountryCode();

    String getPhone();

    String getAddressDetails();

    String getAddressExtras();

}
