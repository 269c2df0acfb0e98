/*
 * Builds a Mixpanel click event for using a homepage category, recording the home's page label,
 * category and sub-category names, and whether the category was activated.
 */
package com.garrinia.features.home.presentation.mixpanel

import com.garrinia.features.home.domain.mixpanel.MixpanelEvent
import com.garrinia.tracking.mixpanel.MixpanelTrackingMapper
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2

private const val USE_HOMEPAGE_CATEGORY = "Use Homepage Category"
private const val HOMEPAGE_CATEGORY_NAME = "Category Name"
private const val HOMEPAGE_SUB_CATEGORY_NAME = "Sub Category Name"
private const val HOMEPAGE_CATEGORY_ACTIVATED = "Category activation"

/**
 * homeDisplayName is used twice: mapped through toHomepageLabel for the page name, and stored
 * unchanged as the category name.
 */
internal class HomeCategoryUseEvent(
    homeDisplayName: String,
    categoryActivation: Boolean,
    subCategoryName: String
) : MixpanelEvent {
    /**
     * The event is built on the first read of trackerLazy, and later reads reuse it.
     */
    override val trackerLazy: Lazy<MixpanelEvent2> = lazy {
        MixpanelEvent2.EventBuilder.forEvent(USE_HOMEPAGE_CATEGORY)
            .pageName2(MixpanelTrackingMapper.toHomepageLabel(homeDisplayName))
            .putProperty(HOMEPAGE_CATEGORY_NAME, homeDisplayName)
            .putProperty(HOMEPAGE_SUB_CATEGORY_NAME, subCategoryName)
            .putProperty(HOMEPAGE_CATEGORY_ACTIVATED, categoryActivation)
            .clickInteraction()
            .getEvent()
    }
}
