/*
 * Maps CartNature values to flags and fixed English display labels using when blocks over the
 * enum.
 */
package com.dornero.orderpipe.common.ext

import com.dornero.orderpipe.abstraction.dto.CartNature

/**
 * Values not listed, including UNKNOWN and any constant added later, fall to else and count as not
 * flash.
 */
fun CartNature.isFlash(): Boolean = when (this) {
    CartNature.FLASH_LOYALTY,
    CartNature.FLASH_VBI_CLASSIC,
    CartNature.FLASH_VBI_CLASSIC_LOYALTY,
    CartNature.FLASH_SOLO -> true

    else -> false
}

/**
 * There is no else branch, so this when must cover every enum value, and adding a CartNature
 * constant fails compilation here until it gets a label.
 */
fun CartNature.displayName(): String = when (this) {
    CartNature.LOYALTY_SOLO -> "Loyalty Solo"
    CartNature.MARKETPLACE_SOLO -> "Marketplace Solo"
    CartNature.VBI_THIRD_PARTY_SOLO -> "Vbi Third Party Solo"
    CartNature.VBI_CLASSIC_LOYALTY -> "Vbi Classic Loyalty"
    CartNature.VBI_CLASSIC_SOLO -> "Vbi Classic Solo"
    CartNature.FLASH_LOYALTY -> "Flash Loyalty"
    CartNature.FLASH_VBI_CLASSIC -> "Flash Vbi Classic"
    CartNature.FLASH_VBI_CLASSIC_LOYALTY -> "Flash Vbi Classic Loyalty"
    CartNature.FLASH_SOLO -> "Flash Solo"
    CartNature.UNKNOWN -> "Unknown"
}

/**
 * MARKETPLACE_SOLO, UNKNOWN and every FLASH_ value fall to else and return true.
 */
fun CartNature.isNonVbi(): Boolean = when (this) {
    CartNature.LOYALTY_SOLO,
    CartNature.VBI_THIRD_PARTY_SOLO,
    CartNature.VBI_CLASSIC_LOYALTY,
    CartNature.VBI_CLASSIC_SOLO -> false
    else -> true
}
