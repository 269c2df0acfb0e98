/*
 * Holds a member's profile and session flags as one flat record, which MemberMapper splits into
 * identity fields and MemberSessionData.
 */
package com.garrinia.features.home.data.member

import androidx.annotation.Keep

/**
 * Keep stops the class and its members from being removed or renamed by code shrinking.
 */
@Keep
internal data class MemberEntity(
    val memberId: Int,
    val culture: String,
    val email: String,
    val firstName: String,
    val isCustomer: Boolean,
    val lastName: String,
    val siteId: Int,
    val password: String,
    val hasLastCart: Boolean,
    val showPrivacyPolicyPopin: Boolean,
    val showPopinVpassD25: Boolean,
    val isNewCustomer: Boolean,
    val urlCouponVoucher: String,
    val showAcceptCookiesBanner: Boolean,
    val showPopinPerso: Boolean,
    val updateCookieSettings: Boolean,
    val showPopinGeoBlockage: Boolean,
    val showPopinMigratedMember: Boolean,
    val showCouponVoucher: Boolean,
    val showPopinNewCrmOptin: Boolean,
)
