/*
 * Holds a tax label plus a title and content text; kept from shrinking.
 */
package com.dornero.flashsales.productdetails.domain.entity

import androidx.annotation.Keep

@Keep
data class Tax (
    val label: String,
    val title: String,
    val content: String
)
