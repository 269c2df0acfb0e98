/*
 * Copies a presentation MemberModel into a domain Member. Seven values are passed to the
 * constructor in order, then gender and partner opt-in are set on the new object.
 */
package com.garrinia.features.userengagement.registration.presentation.mapper

import com.garrinia.features.userengagement.registration.presentation.model.MemberModel
import com.garrinia.model.Member

class RegistrationMemberMapper {

    fun toMember(memberModel: MemberModel): Member = buildMember(memberModel)

    fun buildMember(memberModel: MemberModel): Member = Member(memberModel.memberId,
            memberModel.firstName,
            memberModel.lastName,
            memberModel.email,
            memberModel.password,
            memberModel.siteId,
            memberModel.birthDate).apply {
        // Assigned unchanged, so MemberModel and Member must use the same gender ids.
        genderId = memberModel.genderType

        partnerOptIn = memberModel.isPartnerOptIn
    }
}
