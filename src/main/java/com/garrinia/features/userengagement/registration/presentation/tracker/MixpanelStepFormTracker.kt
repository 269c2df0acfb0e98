/*
 * Reports the multi-step registration form to Mixpanel, one event per method, each built with the
 * event builder and sent at once. Every event carries an AB Test GUID from a lazily created
 * user-id store and a form name chosen by screen size. Only trackMember differs: it maps a domain
 * member to a tracking model and identifies the user through the manager instead of sending an
 * event. The methods need no call order and share no state beyond the store.
 */
package com.garrinia.features.userengagement.registration.presentation.tracker

import android.content.Context
import com.garrinia.core.utils.ResourceUtils
import com.garrinia.features.userengagement.registration.presentation.model.MemberModel
import com.garrinia.model.Member
import com.garrinia.tracking.TrackingModelMapper
import com.garrinia.vpcore.tracking.OfflineUserIdStore
import com.garrinia.vpcore.tracking.mixpanel.MixPanelManager
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2

internal class MixpanelStepFormTracker(private val context: Context) : StepFormTracker {

    companion object {
        private const val EVENT_NAME_CREATE_ACCOUNT = "Create Account"
        private const val EVENT_NAME_ERROR_FORM = "Error On Form Field"
        private const val EVENT_NAME_START_CREATE_ACCOUNT = "Start Account Creation"
        private const val EVENT_NAME_START_FORM_STEP = "Start Form Step"
        private const val EVENT_NAME_COMPLETE_FORM_STEP = "Complete Form Step"
    }

    /**
     * Created on first event and then reused, so every event from this tracker reads its GUID from
     * the same store instance.
     */
    private val mixpanelTracker: OfflineUserIdStore by lazy { OfflineUserIdStore(context) }

    override fun trackStepView(
        member: MemberModel,
        numberOfSteps: Int,
        hasError: Boolean,
        isFacebookConnect: Boolean
    ) {
        // Emits Create Account. The hasError flag is sent under the Error Message key, Multistep
        // Form is always true, and the member id is attached as a super property rather than a
        // plain event property.
        MixpanelEvent2.EventBuilder
            .forEvent(EVENT_NAME_CREATE_ACCOUNT)
            .putProperty("AB Test GUID", mixpanelTracker.getOrCreateUuid())
            .putProperty("Form Name", formName)
            .putProperty("# of Steps", numberOfSteps)
            .putProperty("Error Message", hasError)
            .putProperty("Facebook Connect", isFacebookConnect)
            .putProperty("Multistep Form", true)
            .putProperty("Sponsored member", member.isSponsored)
            .putProperty("Optin Partner", member.isPartnerOptIn)
            .putProperty("Optout Informative", member.isInformativeOptOut)
            .putSuperProperty("Member ID", member.memberId)
            .track(context)
    }

    override fun trackMember(member: Member) {
        val memberTracking = TrackingModelMapper.toMemberTracking(member)
        MixPanelManager.getInstance(context).identifyUser(memberTracking, false)
    }

    override fun trackFormSubmit(
        numberOfSteps: Int,
        stepNumber: Int,
        stepName: String,
        errorType: String,
        errorField: String
    ) {
        // Emits Error On Form Field with the step's position and name plus the error type and
        // field strings exactly as the caller supplies them.
        MixpanelEvent2.EventBuilder
            .forEvent(EVENT_NAME_ERROR_FORM)
            .putProperty("AB Test GUID", mixpanelTracker.getOrCreateUuid())
            .putProperty("Form Name", formName)
            .putProperty("# of Steps", numberOfSteps)
            .putProperty("Multistep Form", true)
            .putProperty("Steps Number", stepNumber)
            .putProperty("Steps Name", stepName)
            .putProperty("Error Type", errorType)
            .putProperty("Error Fields", errorField)
            .track(context)
    }

    override fun trackFieldError(numberOfSteps: Int, stepNumber: Int, stepName: String) {
        // Emits Start Form Step. Unlike the view, submit and opt-in events, it carries no
        // Multistep Form flag.
        MixpanelEvent2.EventBuilder
            .forEvent(EVENT_NAME_START_FORM_STEP)
            .putProperty("AB Test GUID", mixpanelTracker.getOrCreateUuid())
            .putProperty("Form Name", formName)
            .putProperty("# of Steps", numberOfSteps)
            .putProperty("Steps Number", stepNumber)
            .putProperty("Steps Name", stepName)
            .track(context)
    }

    override fun trackFieldChange(numberOfSteps: Int, stepNumber: Int, stepName: String) {
        // Emits Complete Form Step with the same property set as the Start Form Step event above.
        MixpanelEvent2.EventBuilder
            .forEvent(EVENT_NAME_COMPLETE_FORM_STEP)
            .putProperty("AB Test GUID", mixpanelTracker.getOrCreateUuid())
            .putProperty("Form Name", formName)
            .putProperty("# of Steps", numberOfSteps)
            .putProperty("Steps Number", stepNumber)
            .putProperty("Steps Name", stepName)
            .track(context)
    }

    override fun trackOptIn(numberOfSteps: Int, partnerOptInAvailable: Boolean) {
        // Emits Start Account Creation, reporting partnerOptInAvailable under the Sponsorship
        // field available key.
        MixpanelEvent2.EventBuilder
            .forEvent(EVENT_NAME_START_CREATE_ACCOUNT)
            .putProperty("AB Test GUID", mixpanelTracker.getOrCreateUuid())
            .putProperty("Form Name", formName)
            .putProperty("Multistep Form", true)
            .putProperty("# of Steps", numberOfSteps)
            .putProperty("Sponsorship field available", partnerOptInAvailable)
            .track(context)
    }

    /**
     * Evaluated on every access, not cached. It gives the tablet label when ResourceUtils reports
     * a large screen and the smartphone label otherwise, and every event in this class includes
     * it.
     */
    private val formName: String
        get() =
            if (ResourceUtils.isLargeScreen(context))
                "Step Form Tablette Android"
            else
                "Step Form Smartphone Android"
}
