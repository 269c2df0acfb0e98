/*
 * Sends returns analytics to Mixpanel through the given Context: the primary action logs a "Click"
 * event named "Return Help Send", and the secondary action logs a "View Page" event for "Return
 * Order".
 */
package com.dornero.features.returns.returns.presentation.common.tracker

import android.content.Context
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2

internal class MixpanelReturnsEventTracker(private val context: Context) : ReturnsEventTracker {
    override fun trackPrimaryAction() {
        MixpanelEvent2.EventBuilder.forEvent("Click")
            .clickName("Return Help Send").track(context)
    }

    override fun trackSecondaryAction() {
        MixpanelEvent2.EventBuilder.forEvent("View Page")
            .pageName2("Return Order").track(context)
    }

}
