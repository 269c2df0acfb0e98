/*
 * Says whether a discount applies to the product or to shipping, else UNKNOWN.
 */
package com.dornero.orderpipe.abstraction.dto;

import androidx.annotation.Keep;

@Keep
public enum DiscountAppliedType {
    PRODUCT,
    SHIPPING,
    UNKNOWN
}
