/*
 * Sends Mixpanel events for the CRM confirmation dialog: click interactions for closing and
 * continuing, and a pop-in page view when it is shown. Each call builds a new event and tracks it
 * with the stored Context.
 */
package com.dornero.features.userengagement.welcome.domain.tracking

import android.content.Context
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2

class CrmConfirmationTracker(private val context: Context) {

    fun trackCloseConfirmationDialog() {
        MixpanelEvent2.EventBuilder.clickEvent("Close Confirmation Dialog")
            .clickInteraction().track(context)
    }

    fun trackContinueConfirmationDialog() {
        MixpanelEvent2.EventBuilder.clickEvent("Continue Confirmation Dialog")
            .clickInteraction().track(context)
    }

    /**
     * Uses viewPage with popIn, so the dialog is logged as a shown pop-in and not as a click.
     */
    fun trackConfirmationDialogViewed() {
        MixpanelEvent2.EventBuilder.viewPage("Confirmation Dialog")
            .popIn().track(context)
    }
}
