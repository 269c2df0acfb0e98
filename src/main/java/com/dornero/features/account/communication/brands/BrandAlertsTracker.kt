/*
 * Sends Mixpanel events for the brand alerts screens and remembers the last mail, SMS and
 * mailing-time settings. The mail and SMS track methods and restoreState update these fields.
 * trackSaveSettings later reports all three fields in one summary event, so the setters or
 * restoreState should run before saving if the summary is to match the user's choices. Most events
 * are the "Manage Alerts" event on the "My Brand Alerts" page, built by buildManageAlertsEvent.
 */
package com.dornero.features.account.communication.brands

import android.content.Context
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2

class BrandAlertsTracker(private val context: Context) {

    internal var smsAlertsEnabled = false
    internal var mailAlertsEnabled = false
    /**
     * trackSaveSettings reports this default until a setter or restoreState replaces it.
     */
    internal var mailingTime = "Day Before Opening"

    fun trackMailSettings(mailOptIn: Boolean) {
        mailAlertsEnabled = mailOptIn

        buildManageAlertsEvent()
            .actionType("Set Brand Alert Mail Settings")
            .alertNotificationStatus(mailOptIn)
            .track(context)
    }

    fun trackMailingTime(mailingTime: String) {
        this.mailingTime = mailingTime

        buildManageAlertsEvent()
            .actionType("Set Brand Alert Mail Time")
            .alertMailingTime(mailingTime)
            .track(context)
    }

    fun trackSmsSettings(smsOptIn: Boolean) {
        smsAlertsEnabled = smsOptIn

        buildManageAlertsEvent()
            .actionType("Set Brand Alert SMS Settings")
            .alertNotificationStatus(smsOptIn)
            .track(context)
    }

    fun trackCreateBrandAlert(brandName: String) {
        MixpanelEvent2.EventBuilder.forEvent("Create Brand Alert")
            .pageName2("My Brand Alerts")
            .buttonType("My Brand Alerts")
            .brandName(brandName)
            .track(context)
    }

    fun trackDeleteBrandAlert(brandName: String) {
        buildManageAlertsEvent()
            .actionType("Delete Brand Alert")
            .brandName(brandName)
            .track(context)
    }

    /**
     * Sends a single event that lists every deleted brand name, rather than one event per brand.
     */
    fun trackDeleteBrandAlerts(brandAlerts: Array<String>) {
        buildManageAlertsEvent()
            .actionType("Delete Brand Alert")
            .brandName(brandAlerts.asList())
            .track(context)
    }

    fun trackSaveSettings() {
        // Each flag becomes text for the event; for example, true gives "Opt In" and false gives
        // "Opt Out".
        val mailOptStatus = toOptStatus(mailAlertsEnabled)
        val smsOptStatus = toOptStatus(smsAlertsEnabled)

        // This event is built directly rather than through buildManageAlertsEvent because it
        // reports the page "My notifications".
        MixpanelEvent2.EventBuilder.forEvent("Manage Alerts")
            .pageName2("My notifications")
            .actionType("Save Brand Alert Settings")
            .alertMailingTime(mailingTime)
            .putProperty("Alert Mail Notification Status", mailOptStatus)
            .putProperty("Alert SMS Notification Status", smsOptStatus)
            .track(context)
    }

    fun trackBrandAlertsPage() {
        MixpanelEvent2.EventBuilder.viewPage("My Brand Alerts")
            .event
            .track(context)
    }

    internal fun buildManageAlertsEvent(): MixpanelEvent2.EventBuilder =
        MixpanelEvent2.EventBuilder.forEvent("Manage Alerts")
            .pageName2("My Brand Alerts")

    /**
     * Sets the cached settings without sending any event, unlike the track methods.
     */
    fun restoreState(mailOptIn: Boolean, smsOptIn: Boolean, mailingTime: String) {
        mailAlertsEnabled = mailOptIn
        smsAlertsEnabled = smsOptIn
        this.mailingTime = mailingTime
    }

    companion object {
        private fun toOptStatus(isOptIn: Boolean) = if (isOptIn) "Opt In" else "Opt Out"
    }
}
