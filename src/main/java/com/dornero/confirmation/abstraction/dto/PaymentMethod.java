/*
 * Enumerates payment methods. @Keep tells code shrinkers such as R8 not to remove or rename these
 * constants.
 */
package com.dornero.confirmation.abstraction.dto;

import androidx.annotation.Keep;

@Keep
public enum PaymentMethod {
    Visa,
    Mastercard,
    Amex,
    Cb,
    Paypal,
    Klarna,
    KlarnaDirectDebit,
    KlarnaDirectTransfer,
    KlarnaPayNow,
    KlarnaPayLater,
    KlarnaPayOverTime,
    Oney,
    Oney3x,
    Oney4x,
    ApplePay,
    Bcmc,
    IDeal,
    Unknown
}
