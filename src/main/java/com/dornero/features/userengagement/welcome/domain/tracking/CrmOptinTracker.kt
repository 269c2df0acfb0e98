/*
 * Sends Mixpanel events for the CRM opt-in dialog: clicks for opening and closing it and for
 * opening the opt-out dialog, plus a pop-in view. Each method builds and tracks one event with the
 * stored Context.
 */
package com.dornero.features.userengagement.welcome.domain.tracking

import android.content.Context
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2

class CrmOptinTracker(private val context: Context) {

    /**
     * Uses the same name as the view event below, so only the event type tells the two apart.
     */
    fun trackOptinCrmDialogOpened() {
        MixpanelEvent2.EventBuilder.clickEvent("Optin CRM Dialog").clickInteraction().track(context)
    }

    fun trackCloseOptinCrmDialog() {
        MixpanelEvent2.EventBuilder.clickEvent("Close Optin CRM Dialog").clickInteraction().track(context)
    }

    fun trackOptinCrmDialogViewed() {
        MixpanelEvent2.EventBuilder.viewPage("Optin CRM Dialog").popIn().track(context)
    }

    fun trackOptoutCrmDialogOpened() {
        MixpanelEvent2.EventBuilder.clickEvent("Optout CRM Dialog").clickInteraction().track(context)
    }

}
