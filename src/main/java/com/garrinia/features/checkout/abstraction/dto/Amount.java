package com.garrinia.features.checkout.abstraction.dto;

/**
 * Only a currency code and a double value are exposed, so no rounding or scale is fixed here and
 * callers format the number themselves.
 */
public interface Amount {

    String getCurrency();

    double getAmount();
}
