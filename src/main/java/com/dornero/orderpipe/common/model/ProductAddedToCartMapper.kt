/*
 * Copies an active cart's last item, countdown, first-add flag, unit total, subtotal and savings
 * into the banner model.
 */
package com.dornero.orderpipe.common.model

import com.dornero.orderpipe.abstraction.dto.CartStatus

fun CartStatus.ActiveCart.toBannerData(): BannerDataProductAddedToCart = BannerDataProductAddedToCart(
    product = lastCartItem,
    expirationCountDown = expirationCountDown,
    isFirstAddToCartOperation = isFirstAddToCartOperation,
    cartTotalUnits = totalUnits,
    subtotal = subtotal,
    totalSavings = totalSavings,
)
