/*
 * Models the main home screen as either Success or Error. Success holds the mapped homes, the
 * selected home id and category, and optional Event2 wrappers for refresh, navigation and
 * tracking, plus page and analytics events. Error is a plain class with mutable fields and
 * hand-written equals, hashCode and toString over those fields.
 */
package com.garrinia.features.home.presentation.mainhome

import com.garrinia.analytics.base.eventbus.events.AnalyticsEvent
import com.garrinia.core.base.Event2
import com.garrinia.features.home.domain.mixpanel.MixpanelEvent
import com.garrinia.features.home.presentation.mixpanel.MixpanelPageEvent
import com.garrinia.features.home.presentation.model.HomeContent

sealed class MainHomeState {

    data class Success(
        val homes: List<HomeContent>,
        val selectedHome: Long = 1L,
        val selectedCategory: Int = -1,
        val forceRefresh: Event2<Boolean>? = null,
        val navigationTarget: Event2<NavigationTarget>? = null,
        val trackingEvent: Event2<MixpanelEvent>? = null,
        val viewHomepageEvent: MixpanelPageEvent? = null,
        val viewHomepageAnalyticsEvent: AnalyticsEvent? = null
    ) : MainHomeState()

    class Error : MainHomeState() {
        /**
         * Both fields are set after construction and take part in equals, so changing one after
         * the state is published also changes how it compares.
         */
        var throwable: Throwable? = null
        var closeApp: Boolean = false

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Error) return false

            if (throwable != other.throwable) return false
            if (closeApp != other.closeApp) return false

            return true
        }

        override fun hashCode(): Int {
            var result = throwable!!.hashCode()
            result = 31 * result + if (closeApp) 1 else 0
            return result
        }

        override fun toString(): String {
            return "Error(throwable=$throwable, closeApp=$closeApp)"
        }
    }
}
