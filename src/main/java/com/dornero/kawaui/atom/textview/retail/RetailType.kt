/*
 * Lists the retail price appearances, each tied to a style resource, and converts the retailType
 * attribute integer into the matching constant.
 */
package com.dornero.kawaui.atom.textview.retail

import com.dornero.kawaui.R

enum class RetailType(private val styleRes: Int) {
    SMALL(R.style.Retail_Small),
    MEDIUM(R.style.Retail_Medium),
    MEDIUM_CENTER(R.style.Retail_Medium_Center),
    MEDIUM_PLUS(R.style.Retail_Medium_Plus),
    MEDIUM_PLUS_GRAY_MEDIUM_DARK(R.style.Retail_Medium_Plus_Gray_Medium_Dark),
    LARGE(R.style.Retail_Large),
    LARGE_GRAY_MEDIUM_DARK(R.style.Retail_Large_Gray_Medium_Dark);

    fun getStyleRes() = styleRes

    companion object {

        /**
         * Each value from 0 to 6 is mapped explicitly, so 2 gives MEDIUM_CENTER; anything else
         * throws IllegalArgumentException, which surfaces while KawaUiRetailPrice is inflated.
         */
        fun fromValue(value: Int): RetailType {
            return when (value) {
                0 -> SMALL
                1 -> MEDIUM
                2 -> MEDIUM_CENTER
                3 -> MEDIUM_PLUS
                4 -> MEDIUM_PLUS_GRAY_MEDIUM_DARK
                5 -> LARGE
                6 -> LARGE_GRAY_MEDIUM_DARK
                else -> throw IllegalArgumentException("Unsupported retail type : $value")
            }
        }
    }
}
