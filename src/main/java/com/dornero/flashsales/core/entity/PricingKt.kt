/*
 * Turns a Pricing into display text. Prices go through PriceFormatter with the currency symbol,
 * and the discount yields a label only when it is positive.
 */
package com.dornero.flashsales.core.entity

import com.dornero.flashsales.core.util.PriceFormatter

fun Pricing.formatPrice(): String {
    return PriceFormatter.formatPrice(
        price.value,
        price.postfix,
        currency.symbol
    ).toString()
}

fun Pricing.formatRetailPrice(): String? {
    return retailPrice?.let {
        PriceFormatter.formatPrice(
            it.value,
            it.postfix,
            currency.symbol
        ).toString()
    }
}

/**
 * A discount of 20 gives "- 20%"; a discount of 0 or below gives null.
 */
val Pricing.discountLabel: String?
    get() = if (hasDiscount) {
        "- $discount%"
    } else {
        null
    }

val Pricing.hasDiscount: Boolean
    get() = discount > 0
