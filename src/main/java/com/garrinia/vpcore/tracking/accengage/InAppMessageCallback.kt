/*
 * Receives Accengage in-app results and passes only those using the custom interstitial template
 * to InAppLayoutController for setup; other templates are left as delivered, and errors are logged
 * through Timber with the code appended to the message.
 */
package com.garrinia.vpcore.tracking.accengage

import com.ad4screen.sdk.A4S
import com.ad4screen.sdk.InApp
import timber.log.Timber

/**
 * Callback implementation for Accengage InApp message
 */
class InAppMessageCallback : A4S.Callback<InApp> {

    override fun onResult(inApp: InApp) {
        if (isCustomInterstitial(inApp)) {
            InAppLayoutController(inApp).setupLayout()
        }
    }

    override fun onError(code: Int, message: String) {
        Timber.e(RuntimeException("$message $code"))
    }

    private fun isCustomInterstitial(inApp: InApp) = inApp.displayTemplate == CUSTOM_INTERSTITIAL_TEMPLATE

    companion object {
        private const val CUSTOM_INTERSTITIAL_TEMPLATE = "com_ad4screen_sdk_template_custom_interstitial"
    }
}
