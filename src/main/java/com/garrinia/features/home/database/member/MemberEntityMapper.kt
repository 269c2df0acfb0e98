/*
 * Copies a stored member, which the DAO has already decrypted, into the domain entity field by
 * field.
 */
package com.garrinia.features.home.database.member

import com.garrinia.features.home.data.member.MemberEntity
import com.garrinia.model.Member

/**
 * Maps a [Member] to a [MemberEntity].
 */
internal class MemberEntityMapper {

    fun mapToMemberEntity(member: Member): MemberEntity {
        // The nullable text fields (culture, email, names, password and coupon voucher URL) become
        // an empty string when null, so the entity never holds null for them; every other field is
        // copied unchanged.
        return MemberEntity(
            memberId = member.memberId,
            culture = member.culture ?: "",
            email = member.email ?: "",
            firstName = member.firstName ?: "",
            isCustomer = member.isCustomer,
            lastName = member.lastName ?: "",
            password = member.password ?: "",
            hasLastCart = member.hasLastCart,
            showPrivacyPolicyPopin = member.showPrivacyPolicyPopin,
            showPopinVpassD25 = member.showPopinVpassD25,
            isNewCustomer = member.isNewCustomer,
            urlCouponVoucher = member.urlCouponVoucher ?: "",
            showAcceptCookiesBanner = member.showAcceptCookiesBanner,
            showPopinPerso = member.showPopinPerso,
            updateCookieSettings = member.updateCookieSettings,
            siteId = member.siteId,
            showPopinMigratedMember = member.showPopinMigratedMember,
            showPopinGeoBlockage = member.showPopinGeoBlockage,
            showCouponVoucher = member.showCouponVoucher,
            showPopinNewCrmOptin = member.showPopinNewCrmOptin
        )
    }
}
