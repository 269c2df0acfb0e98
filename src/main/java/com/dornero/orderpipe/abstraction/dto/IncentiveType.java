/*
 * Kinds of incentive, from discount to points, with UNKNOWN as the catch-all.
 */
package com.dornero.orderpipe.abstraction.dto;

import androidx.annotation.Keep;

@Keep
public enum IncentiveType {
    DISCOUNT,
    FLAT_RATE,
    VOUCHER,
    CASHBACK,
    POINTS,
    UNKNOWN
}
