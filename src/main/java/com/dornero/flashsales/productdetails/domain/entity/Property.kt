/*
 * Holds a title with its content text; @Keep stops shrinking from renaming it.
 */
package com.dornero.flashsales.productdetails.domain.entity

import androidx.annotation.Keep

@Keep
data class Property(
    val title: String,
    val content: String
)
