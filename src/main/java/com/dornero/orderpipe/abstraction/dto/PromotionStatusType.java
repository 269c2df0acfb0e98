/*
 * Promotion state: available, not available or selected, with UNKNOWN otherwise.
 */
package com.dornero.orderpipe.abstraction.dto;

import androidx.annotation.Keep;

@Keep
public enum PromotionStatusType {
    AVAILABLE,
    NOT_AVAILABLE,
    SELECTED,
    UNKNOWN
}
