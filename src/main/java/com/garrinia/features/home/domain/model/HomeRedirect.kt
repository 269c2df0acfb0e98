package com.garrinia.features.home.domain.model

/**
 * Equality covers both url and label, so equal urls with different labels differ.
 */
data class HomeRedirect (
    override val url: String,
    override val label: String
) : Redirect2()
