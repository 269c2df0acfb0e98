package com.garrinia.features.home.domain.model

/**
 * Gradient information
 * @property startColor the start color
 * @property endColor the end color
 */
data class Gradient(
    val startColor: String,
    val endColor: String
)
