/*
 * Immutable pairing of a text string with a url string; @Keep preserves its names under shrinking.
 */
package com.dornero.catalog.domain.entity

import androidx.annotation.Keep

@Keep
data class Redirect(
    val text: String,
    val url: String
)
