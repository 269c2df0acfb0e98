/*
 * Each constant names one combination of shopping categories in a cart, with UNKNOWN for any
 * other; @Keep marks it to be kept when the build shrinks code.
 */
package com.dornero.orderpipe.abstraction.dto;

import androidx.annotation.Keep;

/**
 * Here are all possible shopping category combination
 */
@Keep
public enum CartNature {
    FLASH_SOLO,
    FLASH_LOYALTY,
    FLASH_VBI_CLASSIC,
    FLASH_VBI_CLASSIC_LOYALTY,

    LOYALTY_SOLO,

    MARKETPLACE_SOLO,

    VBI_CLASSIC_SOLO,
    VBI_CLASSIC_LOYALTY,
    VBI_THIRD_PARTY_SOLO,

    UNKNOWN
}
