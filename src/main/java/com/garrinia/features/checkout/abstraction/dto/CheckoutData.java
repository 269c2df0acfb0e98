package com.garrinia.features.checkout.abstraction.dto;

import com.dornero.orderpipe.abstraction.dto.PriceBreakdown;
import com.dornero.orderpipe.abstraction.dto.PriceBreakdownMetadata;
import com.dornero.orderpipe.abstraction.dto.Promotion;

import java.util.List;

/**
 * Everything the checkout screen needs from one call: cart, billing, prices, promotions and
 * payment link.
 */
public interface CheckoutData {

    CartForCheckout getCart();

    CheckoutMetadata getCheckoutMetadata();

    String getCheckoutPaymentUrl();

    /**
     * Checked against URLs during payment to spot a failed outcome; the pattern comes from the
     * server.
     */
    String getFailureRegex();

    boolean getHasPromoCodeAvailable();

    Invoice getInvoice();

    PriceBreakdown getPriceBreakdown();

    PriceBreakdownMetadata getPriceBreakdownMetadata();

    List<Promotion> getPromotions();

    /**
     * Checked against URLs during payment to spot a successful outcome, like the failure pattern
     * above.
     */
    String getSuccessRegex();
}
