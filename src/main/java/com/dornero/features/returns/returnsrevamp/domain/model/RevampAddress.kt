package com.dornero.features.returns.returnsrevamp.domain.model

/**
 * An address of the member's address book, as the revamp flow shows it.
 */
data class RevampAddress(
    val id: String,
    val addressDetails: String,
    val addressExtras: String,
    val city: String,
    val firstName: String,
    val lastName: String,
    val phone: String,
    val region: String,
    val zipCode: String,
    val floor: String,
    val companyName: String,
    val isDefault: Boolean
)
