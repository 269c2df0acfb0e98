/*
 * Holds portrait and landscape image URLs for a home background.
 */
package com.garrinia.features.home.domain.model

data class HomeBackground(
    val portraitImageUrl: String = "",
    val landscapeImageUrl: String = ""
)
