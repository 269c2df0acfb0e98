/*
 * Builds a click event for the home button, tagged with the caller's access label, the first time
 * it is read.
 */
package com.garrinia.features.base

import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2

class AccessTrackingEvent(access: String) {

    val builder: MixpanelEvent2.EventBuilder by lazy {
        MixpanelEvent2.EventBuilder
            .clickEvent("Go To VP Home button")
            .access(access)
    }
}
