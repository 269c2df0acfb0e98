/*
 * Pairs a size guide's label with its url; kept from shrinking.
 */
package com.dornero.flashsales.productdetails.domain.entity

import androidx.annotation.Keep

@Keep
data class SizeGuide (
    val label: String,
    val url: String
)
