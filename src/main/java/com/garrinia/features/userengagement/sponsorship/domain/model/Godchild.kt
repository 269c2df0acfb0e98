package com.garrinia.features.userengagement.sponsorship.domain.model

/**
 * A member who signed up with the sponsor's code: his e-mail and the date he signed up.
 */
data class Godchild(
    val email: String,
    val creationDate: String
)
