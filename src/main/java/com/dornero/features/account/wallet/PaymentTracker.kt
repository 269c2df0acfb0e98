/*
 * Sends analytics events for the wallet screen and its delete dialog. Each method builds one event
 * with MixpanelEvent2.EventBuilder, either a page view or a click together with the page it
 * happened on, and sends it with the context given at construction. WalletActivity calls these
 * from its state handlers and dialog buttons, so the order of events follows the user's path: page
 * display, edit toggle, erase start and dialog shown, confirm or cancel, then confirmation.
 */
package com.dornero.features.account.wallet

import android.content.Context
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2

internal class PaymentTracker(private val context: Context) {
    /**
     * The activity passes true after a list loads and false for the empty state.
     */
    fun trackPageDisplay(cardsDisplayed: Boolean) {
        MixpanelEvent2.EventBuilder
            .viewPage("Payment Default Page")
            .accessPageName("Accueil Homepage")
            .putProperty("Payment Cards Display", cardsDisplayed)
            .track(context)
    }
    fun trackEraseCardStart() {
        MixpanelEvent2.EventBuilder
            .clickEvent("Erase Payment Card")
            .pageName2("Payment Default page")
            .track(context)
    }

    fun trackEditToggle(isEdit: Boolean) {
        MixpanelEvent2.EventBuilder
            .clickEvent(if (isEdit) "Edit Payment" else "Done Payment")
            .pageName2("Payment Default page")
            .track(context)
    }

    fun trackDeleteDialogShown() {
        MixpanelEvent2.EventBuilder
            .viewPage("Popin Delete Payment Card")
            .track(context)
    }

    fun trackDeleteConfirm() {
        MixpanelEvent2.EventBuilder
            .clickEvent("Payment Card confirmation")
            .pageName2("Popin Delete Payment Card")
            .track(context)
    }

    fun trackDeleteCancel() {
        MixpanelEvent2.EventBuilder
            .clickEvent("Payment Card Cancellation")
            .pageName2("Popin Delete Payment Card")
            .track(context)
    }

    fun trackConfirmationShown() {
        MixpanelEvent2.EventBuilder
            .viewPage("Popin Payment Card Confirmation")
            .track(context)
    }
}
