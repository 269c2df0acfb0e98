/*
 * Describes one media entry by an integer type and a URL.
 */
package com.dornero.flashsales.productdetails.domain.entity

import androidx.annotation.Keep

@Keep
data class Media(
    val type: Int,
    val url: String
)
