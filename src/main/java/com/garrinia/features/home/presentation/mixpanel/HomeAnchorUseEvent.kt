package com.garrinia.features.home.presentation.mixpanel

import com.garrinia.features.home.domain.mixpanel.MixpanelEvent
import com.garrinia.features.home.presentation.model.HomeContent
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2

/**
 * These names and values are the property keys and values sent to Mixpanel, so renaming any of
 * them changes what is recorded.
 */
private const val HOME_EVENT_NAME = "Use Homepage Anchor"
private const val HOME_EVENT_ATTR_FILTER_CATEGORY = "Filter Category"
private const val HOME_EVENT_ATTR_FILTER = "Filter"
private const val HOME_EVENT_ATTR_FILTER_ACCESS = "Filter access"
private const val HOME_EVENT_ATTR_FILTER_CATEGORY_GENERIC =
    "Generic"
private const val HOME_EVENT_ATTR_FILTER_ACCESS_FILTERS_MENU =
    "Filters menu"

/**
 * A [MixpanelEvent] representing a user interaction with a homepage anchor
 * @param home The current [HomeContent] of the application.
 * @param moduleName The name of the module associated with the anchor.
 */
internal class HomeAnchorUseEvent(
    home: HomeContent,
    moduleName: String
) : MixpanelEvent {
    /**
     * Filter category and filter access are always the fixed values Generic and Filters menu. Only
     * the page name and the module name vary between events.
     */
    override val trackerLazy: Lazy<MixpanelEvent2> = lazy {
        MixpanelEvent2.EventBuilder
            .forEvent(HOME_EVENT_NAME)
            .pageName2(home.homePageName())
            .putProperty(HOME_EVENT_ATTR_FILTER_CATEGORY, HOME_EVENT_ATTR_FILTER_CATEGORY_GENERIC)
            .putProperty(HOME_EVENT_ATTR_FILTER, moduleName)
            .putProperty(HOME_EVENT_ATTR_FILTER_ACCESS, HOME_EVENT_ATTR_FILTER_ACCESS_FILTERS_MENU)
            .clickInteraction()
            .getEvent()
    }
}
