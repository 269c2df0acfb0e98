/*
 * Records Mixpanel events for the password-recovery flow's two popins: one where the email is
 * typed and one shown after it is sent. View events take the popin's label as the page name. Click
 * events pass that label through pageName2, so each click is tied to the popin it happened on.
 */
package com.garrinia.features.userengagement.login.domain.tracking

import android.content.Context
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2

class PasswordRecoveryEmailTracker(private val context: Context) {
    /**
     * Tagged with the email-sent popin, like the send-another-email click.
     */
    fun trackEmailProviderClick() {
        MixpanelEvent2.EventBuilder.clickEvent("Email provider")
            .pageName2("Email sent popin (password recovery)")
            .track(context)
    }

    fun trackEmailInputPopinShown() {
        MixpanelEvent2.EventBuilder.viewPage("Email input popin (password recovery)").track(context)
    }

    fun trackSendAnotherEmailClick() {
        MixpanelEvent2.EventBuilder.clickEvent("Send another email")
            .pageName2("Email sent popin (password recovery)")
            .track(context)
    }

    /**
     * The only click tagged with the email input popin rather than the email-sent one.
     */
    fun trackReinitializePasswordClick() {
        MixpanelEvent2.EventBuilder.clickEvent("Reinitialize my password")
            .pageName2("Email input popin (password recovery)")
            .track(context)
    }

    fun trackEmailSentPopinShown() {
        MixpanelEvent2.EventBuilder.viewPage("Email sent popin (password recovery)").track(context)
    }
}
