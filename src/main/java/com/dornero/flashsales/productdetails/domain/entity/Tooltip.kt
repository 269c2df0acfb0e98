/*
 * Holds a tooltip's title and its warning text; kept from shrinking.
 */
package com.dornero.flashsales.productdetails.domain.entity

import androidx.annotation.Keep

@Keep
data class Tooltip (
    val warning: String,
    val title: String
)
