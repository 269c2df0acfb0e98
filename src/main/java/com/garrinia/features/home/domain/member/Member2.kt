/*
 * Holds a member's account fields, including the password, together with the session state carried
 * in MemberSessionData.
 */
package com.garrinia.features.home.domain.member

data class Member(
    val memberId: Int,
    val culture: String,
    val email: String,
    val firstName: String,
    val lastName: String,
    val password: String,
    val sessionData: MemberSessionData,
)
