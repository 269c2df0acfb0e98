/*
 * Adds sale banner details to an event builder: the operation code, the sale type, a business
 * category taken from the operation code, the sale's start hour, and the sector ids.
 */
package com.garrinia.features.home.presentation.mixpanel

import com.garrinia.features.home.presentation.model.SaleBannerView
import com.garrinia.tracking.mixpanel.MixpanelTrackingMapper
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2
import java.text.SimpleDateFormat
import java.util.Locale

interface SaleBannerProperties : BannerProperties {

    /**
     * The begin date is parsed as a zone-less timestamp in the default time zone and reformatted
     * as an hour with AM/PM, so a time of 15:30:00 gives "3PM".
     */
    fun saleStartTime(banner: SaleBannerView): String =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
            .parse(banner.beginDate)
            ?.let { SimpleDateFormat("ha", Locale.US).format(it) } ?: ""

    /**
     * apply returns the same builder that received the properties.
     */
    fun MixpanelEvent2.EventBuilder.addSaleProperties(
        banner: SaleBannerView
    ): MixpanelEvent2.EventBuilder =
        apply {
            val businessName =
                MixpanelTrackingMapper.getCategoryFromCode(banner.bannerViewHolder.operationCode)
            operationCode(banner.bannerViewHolder.operationCode)
            putProperty("Sale Type", banner.category)
            putProperty("Business", businessName)
            putProperty("Sale Start Time", saleStartTime(banner))
            putProperty("Sector", banner.saleSectorId)
            putProperty("Sub Sector", banner.saleSubSectorId)
        }
}
