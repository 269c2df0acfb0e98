/*
 * Payment networks as constants, each paired with a lowercase string that getValue returns; @Keep
 * stops code shrinking from removing or renaming them.
 */
package com.dornero.confirmation.data.remote.model;

import androidx.annotation.Keep;

@Keep
public enum PaymentNetworkResponse {
    Visa("visa"),
    Mastercard("mastercard"),
    Amex("amex"),
    Cb("cb"),
    Paypal("paypal"),
    Klarna("klarna"),
    Oney("oney"),
    ApplePay("applepay"),
    Bcmc("bcmc"),
    IDeal("ideal"),
    Unknown("unknown");

    private final String value;

    PaymentNetworkResponse(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
