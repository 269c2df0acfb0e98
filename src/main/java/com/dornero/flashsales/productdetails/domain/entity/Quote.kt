/*
 * Holds quoted content with its author's name and function; kept from shrinking.
 */
package com.dornero.flashsales.productdetails.domain.entity

import androidx.annotation.Keep

@Keep
data class Quote (
    val authorName: String,
    val authorFunction: String,
    val content: String
)
