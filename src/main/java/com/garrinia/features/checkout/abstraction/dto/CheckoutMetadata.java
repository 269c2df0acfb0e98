package com.garrinia.features.checkout.abstraction.dto;

/**
 * Flags the server sends to decide which billing fields the user may edit or must fill in.
 */
public interface CheckoutMetadata {

    boolean isCompanyNameEditable();

    boolean isFiscalCodeEditable();

    boolean isFiscalCodeMandatory();

    boolean isFiscalCodeValid();

    boolean isPickUpPointSupported();
}
