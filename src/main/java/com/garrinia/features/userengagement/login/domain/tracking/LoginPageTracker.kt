/*
 * Sends Mixpanel analytics events for the login page: a page view and a forgot-password click.
 */
package com.garrinia.features.userengagement.login.domain.tracking

import android.content.Context
import com.garrinia.core.utils.ResourceUtils
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2

class LoginPageTracker(private val context: Context) {

    fun trackForgotPasswordClick() {
        // Uses the same "Login Page" label as the view event below.
        MixpanelEvent2.EventBuilder.clickEvent("Forgot my password").pageName2("Login Page").track(context)
    }

    fun trackLoginPageShown() {
        // The view event also records the carrier country code read through the given context.
        MixpanelEvent2.EventBuilder.viewPage("Login Page")
            .carrierCountry(ResourceUtils.getNetworkCountryCode(context))
            .track(context)
    }
}
