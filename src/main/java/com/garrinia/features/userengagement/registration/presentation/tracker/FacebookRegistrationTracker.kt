/*
 * Sends analytics for the Facebook registration flow: a page view when the terms popin appears,
 * and an account-creation event once a member is registered. The registration event converts the
 * presentation model to a domain member, then to a tracking model whose gender is replaced by a
 * label derived from the gender id, before passing it to the shared analytics manager.
 */
package com.garrinia.features.userengagement.registration.presentation.tracker

import android.content.Context
import com.garrinia.features.userengagement.registration.presentation.mapper.RegistrationMemberMapper
import com.garrinia.features.userengagement.registration.presentation.model.MemberModel
import com.garrinia.manager.UserSettings
import com.garrinia.tracking.TrackingModelMapper
import com.garrinia.tracking.mixpanel.MixpanelTrackingMapper
import com.garrinia.vpcore.tracking.mixpanel.MixPanelManager
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2

class FacebookRegistrationTracker(
    private val context: Context,
    private val memberModelMapper: RegistrationMemberMapper
) {
    fun trackFacebookPopinShown() {
        MixpanelEvent2.EventBuilder.viewPage("Facebook Popin CGV").track(context)
    }

    fun trackMemberRegistered(memberModel: MemberModel, isNewMember: Boolean) {
        val member = memberModelMapper.toMember(memberModel)

        val memberTracking = TrackingModelMapper.toMemberTracking(member)
        val gender = MixpanelTrackingMapper.getGenderLabel(member.genderId)
        memberTracking.gender = gender

        // The operation code is read from global user settings at call time, so it reflects
        // whatever CreationOperationDeepLinkMapper last stored; the opt-in flags come from the
        // presentation model, not the mapped member.
        MixPanelManager.getInstance(context).trackAccountCreation(
            memberTracking,
            true,
            isNewMember,
            UserSettings.getOperationCode(),
            memberModel.isPartnerOptIn,
            memberModel.isInformativeOptOut
        )
    }
}
