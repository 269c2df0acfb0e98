/*
 * Whether an incentive amount is a fixed value or a percentage, else UNKNOWN.
 */
package com.dornero.orderpipe.abstraction.dto;

import androidx.annotation.Keep;

@Keep
public enum IncentiveFormat {
    FIXED,
    PERCENT,
    UNKNOWN
}
