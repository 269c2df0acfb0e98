/*
 * Extension helpers that chain analytics properties onto an EventBuilder and return it, so calls
 * such as withUniverse and withSaleInfo can be strung together before the event is built.
 * pageTypeLabel maps a catalog source to the page-type label used in events.
 */
package com.dornero.flashsales.core.tracking

import com.dornero.router.features.flashsales.CatalogSource
import com.dornero.router.features.flashsales.HomeTrackingInfo
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2.EventBuilder

/**
 * When homeTrackingInfo is null, both properties are still put, with null values.
 */
fun EventBuilder.withUniverse(homeTrackingInfo: HomeTrackingInfo?): EventBuilder {
    return putProperty("Universe", homeTrackingInfo?.catalogItemName)
        .putProperty("Under Universe", homeTrackingInfo?.underUniverseProperty)
}

/**
 * "Business" and "Version" are fixed labels sent with every sale event. The other properties come
 * from the SaleInfoEvent, including the startTime already formatted by the mapper.
 */
fun EventBuilder.withSaleInfo(saleInfoEvent: SaleInfoEvent): EventBuilder {
    return operationCode(saleInfoEvent.code)
        .operationId(saleInfoEvent.id)
        .putProperty("Business", "Classic")
        .putProperty("Sector", saleInfoEvent.sectorId)
        .putProperty("Sub Sector", saleInfoEvent.subSectorId)
        .putProperty("Sale Start Time", saleInfoEvent.startTime)
        .putProperty("Business Unit ID", saleInfoEvent.businessUnit)
        .putProperty("Version", "Groot")
        .preopenedSales(saleInfoEvent.isPreOpened)
}

fun CatalogSource.pageTypeLabel(): String {
    // There is no else branch, so CatalogSource must be sealed, and adding a new subtype will fail
    // to compile here until it gets a label.
    return when (this) {
        is CatalogSource.ClassicSource -> "Catalogue Page"
        is CatalogSource.SpecialEventSource -> "Special Event"
    }
}
