/*
 * Gives implementers a tracker that is built lazily, on the first read of tracker.
 */
package com.garrinia.features.home.domain.mixpanel

import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2

interface MixpanelEvent {
    val trackerLazy: Lazy<MixpanelEvent2>
    val tracker: MixpanelEvent2 get() = trackerLazy.value
}
