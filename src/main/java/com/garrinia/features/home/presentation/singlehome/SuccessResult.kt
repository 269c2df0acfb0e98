/*
 * Successful result holding the home content plus navigation, tracking, page-view and
 * scroll-position values, which are all null by default; selectedSubCategory defaults to -1.
 */
package com.garrinia.features.home.presentation.singlehome

import com.garrinia.analytics.base.eventbus.events.AnalyticsEvent
import com.garrinia.core.base.Event2
import com.garrinia.features.home.domain.mixpanel.MixpanelEvent
import com.garrinia.features.home.presentation.mixpanel.MixpanelPageEvent
import com.garrinia.features.home.presentation.model.HomeContent

data class SuccessResult(
    val home: HomeContent,
    val selectedSubCategory: Int = -1,
    val navigationTarget: Event2<Navigation>? = null,
    val trackingEvent: Event2<MixpanelEvent>? = null,
    val viewHomepageEvent: MixpanelPageEvent? = null,
    val viewHomepageAnalyticsEvent: AnalyticsEvent? = null,
    val scrollPosition: Event2<Int>? = null
) : Result() {

    /**
     * Replaces the generated data class text so that it starts with Success and lists every
     * constructor property.
     */
    override fun toString(): String =
        "Success(home=$home, selectedSubCategory=$selectedSubCategory, navigationTarget=$navigationTarget, " +
            "trackingEvent=$trackingEvent, viewHomepageEvent=$viewHomepageEvent, " +
            "viewHomepageAnalyticsEvent=$viewHomepageAnalyticsEvent, scrollPosition=$scrollPosition)"
}
