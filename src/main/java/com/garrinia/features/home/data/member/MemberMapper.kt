package com.garrinia.features.home.data.member

import com.garrinia.features.home.domain.member.Member
import com.garrinia.features.home.domain.member.MemberSessionData

internal class MemberMapper {
    /**
     * The same culture value goes both to the member and to its session data. Several flags are
     * renamed: hasLastCart becomes lastCartCookie and showAcceptCookiesBanner becomes
     * isPopupCookie.
     */
    fun mapToMember(member: MemberEntity) = Member(
        memberId = member.memberId,
        culture = member.culture,
        email = member.email,
        firstName = member.firstName,
        lastName = member.lastName,
        password = member.password,
        memberSessionData = MemberSessionData(
            culture = member.culture,
            siteId = member.siteId,
            isCustomer = member.isCustomer,
            isNewCustomer = member.isNewCustomer,
            updateCookieSettings = member.updateCookieSettings,
            lastCartCookie = member.hasLastCart,
            urlCouponVoucher = member.urlCouponVoucher,
            showPrivacyPolicy = member.showPrivacyPolicyPopin,
            showVpassD25Message = member.showPopinVpassD25,
            isPopupCookie = member.showAcceptCookiesBanner,
            isPopupPerso = member.showPopinPerso,
            isPopupGeoBlockage = member.showPopinGeoBlockage,
            isPopupMigratedMember = member.showPopinMigratedMember,
            showCouponVoucherPopUp = member.showCouponVoucher,
            isPopupNewCrmOptin = member.showPopinNewCrmOptin,
        )

    )
}
