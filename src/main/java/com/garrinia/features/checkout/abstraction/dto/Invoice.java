package com.garrinia.features.checkout.abstraction.dto;

import com.dornero.orderpipe.abstraction.dto.Address;

/**
 * Billing details; company name and fiscal code apply when company billing is on.
 */
public interface Invoice {

    Address getBillingAddress();

    String getCompanyName();

    String getFiscalCode();

    boolean isCompanyBilling();
}
