package com.dornero.orderpipe.common.ext

import com.dornero.orderpipe.abstraction.dto.CartNature

/**
 * A premium cart holds the loyalty (premium) product: every nature with a loyalty part.
 */
val CartNature.isPremium: Boolean
    get() = when (this) {
        CartNature.LOYALTY_SOLO,
        CartNature.FLASH_LOYALTY,
        CartNature.FLASH_VBI_CLASSIC_LOYALTY,
        CartNature.VBI_CLASSIC_LOYALTY -> true
        else -> false
    }
