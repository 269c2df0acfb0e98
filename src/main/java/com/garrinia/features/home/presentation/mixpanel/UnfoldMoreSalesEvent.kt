package com.garrinia.features.home.presentation.mixpanel

import com.garrinia.features.home.domain.mixpanel.MixpanelEvent
import com.garrinia.features.home.presentation.model.PaginatedSectionModuleView
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2

/**
 * Subclass of [MixpanelEvent] representing an event occurring when unfolding
 * more sales on a paginated section.
 * This class creates a Mixpanel tracking event with relevant details when the
 * user unfolds more sales from a paginated section of the app.
 *
 * @param paginatedModule The [PaginatedSectionModuleView] containing the paginated sales.
 * @param pageName The name of the page where the event occurs.
 * @param count The number of sales to unfold.
 */
internal class UnfoldMoreSalesEvent(
    paginatedModule: PaginatedSectionModuleView,
    pageName: String,
    count: Int
) : MixpanelEvent {
    /**
     * Position in category is the module's loaded item count at the moment the event is first
     * built. Because the event is lazy, a later first access may see a larger count than at the
     * click.
     */
    override val trackerLazy: Lazy<MixpanelEvent2> = lazy {
        // This event adds no click interaction, unlike the other home events in this package.
        MixpanelEvent2.EventBuilder
            .forEvent("Unfold More Sales")
            .pageName2(pageName)
            .putProperty("Category", paginatedModule.name)
            .putProperty("Position in category", paginatedModule.loadedItemCount)
            .putProperty("# of Sales to unfold", count)
            .getEvent()
    }
}
