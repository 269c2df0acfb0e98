package com.dornero.sales.catalog.filter.tracker

import android.content.Context
import com.dornero.flashsales.core.entity.FiltersParameter
import com.dornero.flashsales.core.tracking.SaleInfoEventMapper
import com.dornero.flashsales.core.tracking.pageTypeLabel
import com.dornero.flashsales.core.tracking.withSaleInfo
import com.dornero.flashsales.core.tracking.withUniverse
import com.dornero.router.features.flashsales.CatalogSource
import com.dornero.sales.catalog.filter.ui.expandable.entity.ExpandableFilter
import com.dornero.sales.catalog.filter.ui.expandable.entity.FilterItem
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2

/**
 * Builds and sends the filter usage event; the extension functions are members, so they only
 * resolve inside this class.
 */
class FilterTracker(
    val context: Context,
    val saleMapper: SaleInfoEventMapper
) {

    /** Names of the filters that have at least one checked sub filter. */
    fun List<ExpandableFilter>.getSelectedFilterCategories(): List<String> =
        filter { filter -> filter.subFilters.any { it is FilterItem.Checkable && it.isChecked() } }
            .map { it.title }

    /** One "<filter>: <checked sub filters>" entry per filter that has checked sub filters. */
    fun List<ExpandableFilter>.buildFilterUsed(): List<String> =
        asSequence()
            .filter { filter -> filter.subFilters.any { it is FilterItem.Checkable && it.isChecked() } }
            .associate { filter ->
                filter.title to filter.subFilters
                    .filterIsInstance<FilterItem.Checkable>()
                    .filter { it.isChecked() }
                    .joinToString { it.name }
            }
            .map { (category, selected) -> "$category: $selected" }

    /** Names of all checked sub filters. */
    fun List<ExpandableFilter>.getFilterListNames(): List<String> =
        asSequence()
            .flatMap { it.subFilters }
            .filterIsInstance<FilterItem.Checkable>()
            .filter { it.isChecked() }
            .map { it.name }
            .toList()

    /**
     *  Tracks the use of the catalogue filters.
     *
     *   @param filtersParameter information needed on track: sale, catalogue source, products count etc.
     *   @param filterStage the stage the filters were used in.
     *   @param filters the filters shown to the end user.
     *
     *   The event is "Use Special Event Filters" for a special event source and "Use Catalogue Filters"
     *   for a classic source. It carries the page type, a click interaction, the sale info,
     *   "# of References", the universe info, "Stage", "Filters Category", "Filters List" and "Filter Used".
     */
    fun track(
        filtersParameter: FiltersParameter,
        filterStage: TrackingAction,
        filters: List<ExpandableFilter>
    ) {
        // The sale, universe info and source all come from catalogParameter, so one
        // FiltersParameter describes the whole event.
        val saleInfoEvent =
            saleMapper.toSaleInfoEvent(filtersParameter.catalogParameter.saleParameter)
        val homeTrackingInfo = filtersParameter.catalogParameter.trackingInfo
        val catalogSource = filtersParameter.catalogParameter.template

        // The when has no else branch, so a new CatalogSource subtype stops this from compiling
        // until it gets an event name.
        MixpanelEvent2.EventBuilder.forEvent(
            when (catalogSource) {
                is CatalogSource.SpecialEventSource -> "Use Special Event Filters"
                is CatalogSource.ClassicSource -> "Use Catalogue Filters"
            }
        )
            .pageName2(catalogSource.pageTypeLabel())
            .clickInteraction()
            .withSaleInfo(saleInfoEvent)
            .putProperty("# of References", filtersParameter.productsSize)
            .withUniverse(homeTrackingInfo)
            .putProperty("Stage", filterStage.label)
            .putList("Filters Category", filters.getSelectedFilterCategories())
            .putList("Filters List", filters.getFilterListNames())
            .putList("Filter Used", filters.buildFilterUsed())
            .track(context)
    }

}
