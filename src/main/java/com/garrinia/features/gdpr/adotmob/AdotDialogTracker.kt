/*
 * Sends Mixpanel analytics events for the Adot pop-in: one page view when it is shown, and one
 * click event for each button outcome. Each method builds a new event, sets a single name property
 * and tracks it with the held context.
 */
package com.garrinia.features.gdpr.adotmob

import android.content.Context
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2

class AdotDialogTracker(val context: Context) {

    fun trackOkClick() {
        MixpanelEvent2.EventBuilder
            .forEvent("Click")
            .putProperty("Click Name", "Pop In Adot OK")
            .track(context)
    }

    fun trackCustomClick() {
        MixpanelEvent2.EventBuilder
            .forEvent("Click")
            .putProperty("Click Name", "Pop In Adot Custom")
            .track(context)
    }

    fun trackKoClick() {
        MixpanelEvent2.EventBuilder
            .forEvent("Click")
            .putProperty("Click Name", "Pop In Adot KO")
            .track(context)
    }

    fun trackPageView() {
        MixpanelEvent2.EventBuilder
            .forEvent("View Page")
            .putProperty("Page Name", "Pop In Adot")
            .track(context)
    }
}
