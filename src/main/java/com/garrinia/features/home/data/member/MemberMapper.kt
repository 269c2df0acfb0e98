/*
 * Turns a stored MemberEntity into the domain Member, moving the identity fields to the top level
 * and nesting the flags and site data in MemberSessionData.
 */
package com.garrinia.features.home.data.member

import com.garrinia.features.home.domain.member.Member
import com.garrinia.features.home.domain.member.MemberSessionData

internal class MemberMapper {
    /**
     * Each field is copied as-is by name with no conversion. Culture is written twice, into the
     * Member and into its session data.
     */
    fun mapToMember(member: MemberEntity) = Member(
        memberId = member.memberId,
        culture = member.culture,
        email = member.email,
        firstName = member.firstName,
        lastName = member.lastName,
        password = member.password,
        sessionData = MemberSessionData(
            culture = member.culture,
            siteId = member.siteId,
            isCustomer = member.isCustomer,
            isNewCustomer = member.isNewCustomer,
            updateCookieSettings = member.updateCookieSettings,
            hasLastCart = member.hasLastCart,
            urlCouponVoucher = member.urlCouponVoucher,
            showPrivacyPolicyPopin = member.showPrivacyPolicyPopin,
            showPopinVpassD25 = member.showPopinVpassD25,
            showAcceptCookiesBanner = member.showAcceptCookiesBanner,
            showPopinPerso = member.showPopinPerso,
            showPopinGeoBlockage = member.showPopinGeoBlockage,
            showPopinMigratedMember = member.showPopinMigratedMember,
            showCouponVoucher = member.showCouponVoucher,
            showPopinNewCrmOptin = member.showPopinNewCrmOptin,
        )

    )
}
