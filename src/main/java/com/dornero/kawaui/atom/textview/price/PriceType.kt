/*
 * Ties each price appearance to a style resource and turns the integer from the priceType XML
 * attribute into the matching constant.
 */
package com.dornero.kawaui.atom.textview.price

import com.dornero.kawaui.R

enum class PriceType(private val styleRes: Int) {
    PRICE_SMALL_GRAY(R.style.Price_Small_Gray),
    PRICE_MEDIUM(R.style.Price_Medium),
    PRICE_MEDIUM_PLUS(R.style.Price_Medium_Plus),
    PRICE_LARGE(R.style.Price_Large),
    PRICE_EXTRA_LARGE(R.style.Price_Extra_Large),
    PRICE_MEDIUM_PLUS_DARK_GRAY(R.style.Price_Medium_Plus_Dark_Gray),
    PRICE_LARGE_DARK_GRAY(R.style.Price_Large_Dark_Gray);

    fun getStyleRes() = styleRes

    companion object {

        /**
         * The mapping is written out explicitly rather than taken from ordinals, so 3 gives
         * PRICE_LARGE, and a new constant needs its own branch here before XML can select it.
         */
        fun fromValue(value: Int): PriceType {
            return when (value) {
                0 -> PRICE_SMALL_GRAY
                1 -> PRICE_MEDIUM
                2 -> PRICE_MEDIUM_PLUS
                3 -> PRICE_LARGE
                4 -> PRICE_EXTRA_LARGE
                5 -> PRICE_MEDIUM_PLUS_DARK_GRAY
                6 -> PRICE_LARGE_DARK_GRAY
                else -> throw IllegalArgumentException("Unsupported KawaUiPrice type : $value")
            }
        }
    }
}
