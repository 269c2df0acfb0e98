/*
 * Holds a data sheet as web and mobile strings plus an integer type.
 */
package com.dornero.flashsales.productdetails.domain.entity

import androidx.annotation.Keep

@Keep
data class DataSheet(
    val web: String,
    val mobile: String,
    val type: Int
)
