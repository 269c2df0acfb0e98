package com.garrinia.features.home.presentation.mixpanel

import com.garrinia.features.home.domain.mixpanel.MixpanelEvent
import com.garrinia.features.home.domain.model.SimpleOperation
import com.garrinia.features.home.presentation.model.HomeContent
import com.garrinia.tracking.mixpanel.MixpanelTrackingMapper
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2
import com.garrinia.vpcore.tracking.model.OperationTrackingData
import com.garrinia.ws.model.ProductFamily

/**
 * Subclass of [MixpanelEvent] representing a click on a thumbnail in a carousel on home page.
 * @param productFamily The [ProductFamily] representing thumbnail to click on.
 * @param operation The [SimpleOperation] of the thumbnail.
 * @param home The current home loaded.
 */
internal class ThumbnailCarouselClickEvent(
    productFamily: ProductFamily,
    operation: SimpleOperation,
    home: HomeContent
) : MixpanelEvent {
    /**
     * The event is built lazily on first access. Only the page name comes from the home; all sale
     * fields are copied from the operation, and the business name is derived from the same
     * operation code.
     */
    override val trackerLazy: Lazy<MixpanelEvent2> = lazy {
        // This uses newEvent where the other home events use forEvent, so the builder entry point
        // differs here.
        MixpanelEvent2.EventBuilder.forEvent("Click thumbnail carousel")
            .pageName2(MixpanelTrackingMapper.toHomepageLabel(home.displayName))
            .productDetails(
                MixpanelTrackingMapper.toProductFamilyTrackingModel(productFamily)
            )
            .sale(
                OperationTrackingData(
                    category = operation.operationCategory,
                    code = operation.operationCode,
                    openingTimeOfDay = operation.openingTimeOfDay,
                    saleSector = operation.saleSector,
                    saleSubSector = operation.saleSubSector,
                    businessName = MixpanelTrackingMapper.getCategoryFromCode(operation.operationCode)
                )
            )
            .clickInteraction()
            .getEvent()
    }
}
