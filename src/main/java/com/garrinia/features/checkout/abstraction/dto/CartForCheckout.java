package com.garrinia.features.checkout.abstraction.dto;

import com.dornero.orderpipe.abstraction.dto.Cart;

/**
 * Adds checkout-only details and terms metadata on top of the shared order pipe cart.
 */
public interface CartForCheckout extends Cart {

    CartDetail getCartDetail();

    TermsAndConditionsMetadata getTermsAndConditionsMetadata();
}
