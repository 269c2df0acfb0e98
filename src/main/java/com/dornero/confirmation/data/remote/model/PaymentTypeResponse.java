/*
 * Payment types as constants, each paired with a lowercase, underscore-separated string that
 * getValue returns; @Keep stops code shrinking from removing or renaming them.
 */
package com.dornero.confirmation.data.remote.model;

import androidx.annotation.Keep;

@Keep
public enum PaymentTypeResponse {
    Card("card"),
    Paypal("paypal"),
    KlarnaDirectDebit("klarna_direct_debit"),
    KlarnaDirectTransfer("klarna_direct_transfer"),
    KlarnaPayNow("klarna_pay_now"),
    KlarnaPayLater("klarna_pay_later"),
    KlarnaPayOverTime("klarna_pay_over_time"),
    Oney3x("oney_3x"),
    Oney4x("oney_4x"),
    ApplePay("applepay"),
    Bcmc("bcmc"),
    IDeal("ideal"),
    /**
     * Unknown carries the literal "unknown"; the enum offers no lookup from a string back to a
     * constant.
     */
    Unknown("unknown");

    private final String value;

    PaymentTypeResponse(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
