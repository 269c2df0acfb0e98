/*
 * Sends Mixpanel analytics for the communication settings screens, each method building one
 * MixpanelEvent2 and tracking it with the held context. View methods record a page view, while
 * setting methods record a Manage Alerts event with a page name, an action type and one property.
 * The three opt-in methods share trackOtherCommunicationSetting and differ only in the setting
 * label they pass.
 */
package com.dornero.features.account.communication

import android.content.Context
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2

internal class CommunicationsEventTracker(private val context: Context) {

    fun trackAdotOptIn(optIn: Boolean) {
        trackOtherCommunicationSetting(optIn, "Adot")
    }

    /**
     * The channel label goes under Communication Option with the Set Communication Frequency
     * action.
     */
    fun trackCommunicationChannelSet(channelLabel: String) {
        MixpanelEvent2.EventBuilder
                .forEvent("Manage Alerts")
                .putProperty("Page Name", "Email And Mobile Communication")
                .actionType("Set Communication Frequency")
                .putProperty("Communication Option", channelLabel)
                .track(context)
    }

    fun trackMyNotificationsView() {
        MixpanelEvent2.EventBuilder
                .viewPage("My notifications")
                .track(context)
    }

    fun trackEmailMobileView() {
        MixpanelEvent2.EventBuilder
                .viewPage("Email And Mobile Communication")
                .track(context)
    }

    /**
     * The frequencyLabel argument is recorded as the Communication Method property.
     */
    fun trackCommunicationMethodSet(frequencyLabel: String) {
        MixpanelEvent2.EventBuilder
                .forEvent("Manage Alerts")
                .putProperty("Page Name", "Email And Mobile Communication")
                .actionType("Set Communication Method")
                .putProperty("Communication Method", frequencyLabel)
                .track(context)
    }

    fun trackPersonalizeOptIn(optIn: Boolean) {
        trackOtherCommunicationSetting(optIn, "Personalize")
    }

    /**
     * Joins status and setting into one property value; for example optIn = false with "Partners"
     * sends "Opt Out Partners".
     */
    fun trackOtherCommunicationSetting(optIn: Boolean, setting: String) {
        val status = if (optIn) "Opt In" else "Opt Out"
        val setStatus = "$status $setting"

        MixpanelEvent2.EventBuilder
                .forEvent("Manage Alerts")
                .putProperty("Page Name", "My Other communications")
                .actionType("Set Other Communication Settings")
                .putProperty("Other Communication Status", setStatus)
                .track(context)
    }

    fun trackOtherCommunicationsView() {
        MixpanelEvent2.EventBuilder
                .viewPage("My Other communications")
                .track(context)
    }

    fun trackPartnersOptIn(optIn: Boolean) {
        trackOtherCommunicationSetting(optIn, "Partners")
    }
}
