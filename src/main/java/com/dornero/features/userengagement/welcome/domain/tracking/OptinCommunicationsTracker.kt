/*
 * Sends Mixpanel events for the communications opt-in flow: picking an email frequency, opting
 * into daily communications, closing the dialog and asking for other options, plus pop-in views
 * for the daily and other-options screens. Every method builds one event and tracks it with the
 * stored Context.
 */
package com.dornero.features.userengagement.welcome.domain.tracking

import android.content.Context
import com.dornero.features.userengagement.welcome.data.model.OptInFrequency
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2

class OptinCommunicationsTracker(private val context: Context) {

    /**
     * Uses the same "Optin CRM Dialog" click name as CrmOptinTracker; only the Frequency property,
     * set to the frequency's numeric value, separates the two.
     */
    fun trackFrequencySelected(emailOptInFrequency: OptInFrequency) {
        MixpanelEvent2.EventBuilder.clickEvent("Optin CRM Dialog").clickInteraction().putProperty("Frequency", emailOptInFrequency.value).track(context)
    }

    fun trackOptinDailyCommunications() {
        MixpanelEvent2.EventBuilder.clickEvent("Optin daily communications").clickInteraction().track(context)
    }

    fun trackCloseOptinCommunicationsDialog() {
        MixpanelEvent2.EventBuilder.clickEvent("Close Optin Communications Dialog").clickInteraction().track(context)
    }

    fun trackDailyCommunicationsPopinViewed() {
        MixpanelEvent2.EventBuilder.viewPage("Daily communications popin").popIn().track(context)
    }

    fun trackSeeOtherOptinOptions() {
        MixpanelEvent2.EventBuilder.clickEvent("See other optin options").clickInteraction().track(context)
    }

    /**
     * Pairs with trackSeeOtherOptinOptions: that click opens this pop-in.
     */
    fun trackOtherOptinOptionsPopinViewed() {
        MixpanelEvent2.EventBuilder.viewPage("Other optin options popin").popIn().track(context)
    }

}
