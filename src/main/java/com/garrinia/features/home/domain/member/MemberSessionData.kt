/*
 * Immutable snapshot of a member's session: culture, site id, customer status and a set of boolean
 * flags naming which pop-ins, banners and coupon voucher to show.
 */
package com.garrinia.features.home.domain.member

data class MemberSessionData(
    val culture: String,
    val siteId: Int,
    val isCustomer: Boolean,
    val isNewCustomer: Boolean,
    val updateCookieSettings: Boolean,
    val hasLastCart: Boolean,
    val urlCouponVoucher: String,
    val showPrivacyPolicyPopin: Boolean,
    val showPopinVpassD25: Boolean,
    val showAcceptCookiesBanner: Boolean,
    val showPopinPerso: Boolean,
    val showPopinGeoBlockage: Boolean,
    val showPopinMigratedMember: Boolean,
    val showCouponVoucher: Boolean,
    val showPopinNewCrmOptin: Boolean,
)
