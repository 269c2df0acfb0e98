/*
 * Holds one property entry with an id, an integer state and a title.
 */
package com.dornero.flashsales.core.entity

import androidx.annotation.Keep

@Keep
data class AdditionalProp(
    val id: String,
    val state: Int,
    val title: String
)
