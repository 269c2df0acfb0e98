/*
 * Turns a current price and an original price into a whole discount percentage, with -1 meaning no
 * discount.
 */
package com.garrinia.marketplace.utils

import java.util.Locale

class DiscountCalculator {
    fun formatDiscountPercent(productPrice: Float, originalPrice: Float): String? {
        val discountPercentage = calculateDiscountPercent(productPrice, originalPrice)
        return if (discountPercentage == -1) {
            null
        } else String.format(Locale.getDefault(), "-%d %%", discountPercentage)
    }

    fun hasDiscount(productPrice: Float, originalPrice: Float): Boolean {
        return calculateDiscountPercent(productPrice, originalPrice) != -1
    }

    /**
     * Calculates product has discount percent or not else -1
     */
    fun calculateDiscountPercent(productPrice: Float, originalPrice: Float): Int {
        // Example: 75 against 100 gives 100 - 75 = 25, shown as "-25 %"; 66.6 against 100 gives
        // 33.4, truncated to 33. Equal prices, or any price at or below zero, yield -1.
        return if (originalPrice <= 0 || originalPrice <= productPrice || productPrice <= 0) {
            -1
        } else (100f - productPrice / originalPrice * 100f).toInt()
    }

}
