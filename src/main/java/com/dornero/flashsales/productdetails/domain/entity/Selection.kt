/*
 * Groups a list of options under an integer type; kept from shrinking.
 */
package com.dornero.flashsales.productdetails.domain.entity

import androidx.annotation.Keep

@Keep
data class Selection (
    val options: List<Option>,
    val type: Int
)
