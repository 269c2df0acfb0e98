/*
 * Sends analytics events for the sponsorship screens: each method builds a named event, adds one
 * property and tracks it with the held context. The screen and invite views share the "Loads
 * Account Page" event and differ only by page name.
 */
package com.garrinia.features.userengagement.sponsorship.presentation.tracker

import android.content.Context
import com.garrinia.features.userengagement.sponsorship.presentation.tracker.model.SponsorshipSource
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2.EventBuilder

/**
 * @see SponsorshipTracker implementation class
 */
class SponsorshipTrackerImpl(
    private val context: Context
) : SponsorshipTracker {
    override fun trackScreen() {
        EventBuilder.forEvent("Loads Account Page")
            .pageName2("Sponsorship")
            .track(context)
    }

    /**
     * The type is recorded by its label text, so two sources with the same label look alike in the
     * data.
     */
    override fun trackCopy(sponsorshipType: SponsorshipSource) {
        EventBuilder.forEvent("Sponsor Member")
            .putProperty("Type", sponsorshipType.label)
            .track(context)
    }

    override fun trackInvite() {
        EventBuilder.forEvent("Loads Account Page")
            .pageName2("Sponsorship - My sponsored members")
            .track(context)
    }
}
