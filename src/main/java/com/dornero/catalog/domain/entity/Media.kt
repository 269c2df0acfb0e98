/*
 * Immutable pairing of an unconstrained Int type with a url string, kept intact through shrinking
 * by @Keep.
 */
package com.dornero.catalog.domain.entity

import androidx.annotation.Keep

@Keep
data class Media(
    val type: Int,
    val url: String
)
