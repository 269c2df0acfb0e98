package com.garrinia.features.home.domain.model

/**
 * Equality covers both link and text, so equal links with different text differ.
 */
data class HomeRedirect (
    override val link: String,
    override val text: String
) : Redirect2()
