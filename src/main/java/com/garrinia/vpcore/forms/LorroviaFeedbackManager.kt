/*
 * Wraps the feedback SDK's static calls. Each assignment of siteId is mirrored into the SDK's
 * custom variables, so later events go out with the current id.
 */
package com.garrinia.vpcore.forms

import android.content.Context
import com.lorrovia.sdk.ubform.Lorrovia

/**
 * Sends the feedback events of the cart incompatibility popin; the member's site id goes with them.
 */
class LorroviaFeedbackManager {

    /**
     * The setter writes each new value under "siteId". The starting 0 is never written to the SDK
     * unless it is assigned explicitly.
     */
    var siteId: Int = 0
        set(value) {
            field = value
            Lorrovia.customVariables[SITE_ID] = value
        }

    fun initialize(context: Context) = Lorrovia.initialize(context)

    /**
     * Both events are sent under fixed names, with whatever context the caller passes.
     */
    fun sendCartIncompatibilityConfirm(context: Context) = Lorrovia.sendEvent(context, CART_INCOMPATIBILITY_CONFIRM)

    fun sendCartIncompatibilityCancel(context: Context) = Lorrovia.sendEvent(context, CART_INCOMPATIBILITY_CANCEL)

    private companion object {
        private const val SITE_ID = "siteId"
        private const val CART_INCOMPATIBILITY_CONFIRM = "cart_incompatibility_confirm"
        private const val CART_INCOMPATIBILITY_CANCEL = "cart_incompatibility_cancel"
    }
}
