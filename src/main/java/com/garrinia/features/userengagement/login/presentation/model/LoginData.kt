/*
 * Holds the login form's email and flags for Facebook, third-party email conflict and
 * saved-credential lookup.
 */
package com.garrinia.features.userengagement.login.presentation.model

data class LoginData(
    var email: String = "",
    val isFacebookAvailable: Boolean = true,
    var isThirdPartyEmailAlreadyInUse: Boolean = false,
    var shouldGetSmartLockCredential: Boolean = true
)
