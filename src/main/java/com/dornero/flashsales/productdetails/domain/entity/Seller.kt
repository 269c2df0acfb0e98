/*
 * Holds a seller's id and name, either of which may be null.
 */
package com.dornero.flashsales.productdetails.domain.entity

import androidx.annotation.Keep

@Keep
data class Seller (
    val id: String?,
    val name: String?
)
