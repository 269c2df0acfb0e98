/*
 * Sends Mixpanel events for the flash-sale homepage: a page view, opening or closing a catalog
 * item, and clicks in the catalog tree. Each event gets the Sale Homepage page name, the sale info
 * mapped from the SaleParameter, and counts of catalogs and of all their sub-catalogs. It is then
 * sent with the held Context. The toggle event is built directly as a click event rather than
 * through buildEvent, but sets the same page name and sale info.
 */
package com.dornero.flashsales.home.tracker

import android.content.Context
import com.dornero.flashsales.core.tracking.SaleInfoEventMapper
import com.dornero.flashsales.core.tracking.withSaleInfo
import com.dornero.flashsales.home.presentation.CatalogItem
import com.dornero.flashsales.home.presentation.findCatalogTitle
import com.dornero.flashsales.home.presentation.findSubCatalogTitle
import com.dornero.flashsales.home.tracker.entity.TrackingLabel
import com.dornero.flashsales.home.tracker.entity.TrackingLabel.CATALOG_ITEM
import com.dornero.flashsales.home.tracker.entity.TrackingLabel.SUB_CATALOG
import com.dornero.flashsales.home.tracker.entity.TrackingLabel.VIEW_ALL
import com.dornero.router.features.flashsales.SaleParameter
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2

internal class CatalogTracker(
    private val context: Context,
    private val saleInfoMapper: SaleInfoEventMapper,
) {
    /**
     * Sub-catalog clicks report Product, and catalog and view-all clicks report Text. The when is
     * used as an expression, so a new TrackingLabel value would not compile until it gets a branch
     * here.
     */
    private fun TrackingLabel.toClickTypeLabel(): String {
        return when (this) {
            SUB_CATALOG -> "Product"
            CATALOG_ITEM, VIEW_ALL -> "Text"
        }
    }

    /**
     * Callers still add the interaction type, properties and the final track call.
     */
    private fun buildEvent(saleParameter: SaleParameter, eventName: String): MixpanelEvent2.EventBuilder {
        val saleInfoEvent = saleInfoMapper.toSaleInfoEvent(saleParameter)
        val eventBuilder = MixpanelEvent2.EventBuilder.forEvent(eventName)
            .pageName2("Sale Homepage")

        return eventBuilder.withSaleInfo(saleInfoEvent)
    }

    /**
     * The sub-catalog count sums every catalog's list, so 3 catalogs with 2, 0 and 4 sub-catalogs
     * report 3 and 6.
     */
    fun trackHomepageView(
        saleParameter: SaleParameter,
        catalogItems: List<CatalogItem>,
    ) {
        buildEvent(saleParameter, "View Sale Homepage")
            .pageViewInteraction()
            .putProperty("# of Universes", catalogItems.size)
            .putProperty(
                "# of Sub Universes",
                catalogItems.flatMap { it.subCatalogs }.size
            )
            .track(context)
    }

    /**
     * A true flag gives the close event name and false gives the open one.
     */
    private fun Boolean.toggledEventName(): String {
        return if (this) "Close Sub Universe" else "Open Sub Universe"
    }

    /**
     * Universe Position comes from indexOf, which is -1 when catalogItem is not in catalogItems.
     */
    fun trackToggleCatalogItem(
        saleParameter: SaleParameter,
        catalogItems: List<CatalogItem>,
        isSelected: Boolean,
        catalogItem: CatalogItem,
    ) {
        val saleInfoEvent = saleInfoMapper.toSaleInfoEvent(saleParameter)

        MixpanelEvent2.EventBuilder.clickEvent(isSelected.toggledEventName())
            .pageName2("Sale Homepage")
            .withSaleInfo(saleInfoEvent)
            .putProperty("# of Universes", catalogItems.size)
            .putProperty(
                "# of Sub Universes",
                catalogItems.flatMap { it.subCatalogs }.size
            )
            .putProperty("Universe", catalogItems.findCatalogTitle(catalogItem.id))
            .putProperty("Universe Position", catalogItems.indexOf(catalogItem))
            .clickInteraction()
            .track(context)
    }

    fun trackCatalogArborescenceClick(
        saleParameter: SaleParameter,
        catalogItems: List<CatalogItem>,
        categoryType: TrackingLabel,
        catalogId: String,
    ) {
        // If findCatalogTitle returns empty, Universe falls back to the category's own label. An
        // empty sub-catalog title reports Under Universe as the view-all label.
        buildEvent(saleParameter, "Click Catalog Arborescence")
            .putProperty("Click Type", categoryType.toClickTypeLabel())
            .putProperty("Category Type", categoryType.label)
            .putProperty("# of Universes", catalogItems.size)
            .putProperty(
                "# of Sub Universes",
                catalogItems.flatMap { it.subCatalogs }.size
            )
            .putProperty("Universe", catalogItems
                .findCatalogTitle(catalogId)
                .ifEmpty { categoryType.label })
            .putProperty("Under Universe", catalogItems
                .findSubCatalogTitle(catalogId)
                .ifEmpty { VIEW_ALL.label })
            .clickInteraction()
            .track(context)
    }
}
