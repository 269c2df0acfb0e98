/*
 * Holds a validated member's identity and the token used to sign requests.
 */
package com.garrinia.authentication

data class MemberValidationResult(
    val email: String,
    val memberId: String,
    val token: String,
    val siteId: Int
)
