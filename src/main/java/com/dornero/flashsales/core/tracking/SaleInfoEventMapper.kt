/*
 * Builds a SaleInfoEvent from a router SaleParameter, converting the id with toInt and turning the
 * begin date into a 12-hour clock time in the current locale.
 */
package com.dornero.flashsales.core.tracking

import com.garrinia.locale.LocaleManager
import com.dornero.flashsales.core.util.formatUtcDate
import com.dornero.router.features.flashsales.SaleParameter

class SaleInfoEventMapper(private val localeManager: LocaleManager) {

    /**
     * beginDate must be in the UTC millisecond format that formatUtcDate parses. With "hh':'mm
     * aa", a begin time of 21:30 UTC becomes "09:30 PM" in an English locale.
     */
    fun toSaleInfoEvent(saleParameter: SaleParameter) = SaleInfoEvent(
        code = saleParameter.code,
        id = saleParameter.id.toInt(),
        sectorId = saleParameter.sectorId,
        subSectorId = saleParameter.subSectorId,
        startTime = saleParameter.beginDate.formatUtcDate(localeManager.getCurrentLocale(), "hh':'mm aa"),
        businessUnit = saleParameter.businessUnit,
        isPreOpened = saleParameter.isPreopening)
}
