package com.garrinia.features.checkout.abstraction.dto;

/**
 * Total to pay and total saved, each with its own currency.
 */
public interface CheckoutPrice {

    Amount getTotalAmount();

    Amount getTotalSaving();
}
