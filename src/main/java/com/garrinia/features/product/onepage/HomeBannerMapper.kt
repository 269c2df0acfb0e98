/*
 * Reads the banners of one stored home module through DBFlow and turns each row into an Operation.
 * loadOperations runs the query, then toOperations maps every row and calls mapMediaUrls to fill
 * its media map, so the three methods form one path from database to Operation list.
 */
package com.garrinia.features.product.onepage

import com.raizlabs.android.dbflow.kotlinextensions.and
import com.raizlabs.android.dbflow.kotlinextensions.from
import com.raizlabs.android.dbflow.kotlinextensions.limit
import com.raizlabs.android.dbflow.kotlinextensions.select
import com.raizlabs.android.dbflow.kotlinextensions.where
import com.garrinia.model.home.BannerTable
import com.garrinia.model.home.ModuleTable
import com.garrinia.model.home.ModuleTable_Table
import com.garrinia.ws.model.Operation

/**
 * This mapper is used to present the home table on one page.
 */
class HomeBannerMapper() {

    fun mapMediaUrls(table: BannerTable): Map<String, String> {
        // 'bannerImageSoon' reuses the banner image URL
        return mapOf(
            "bannerImage" to table.imageUrl,
            "bannerImageSoon" to table.imageUrl,
            "logoImage" to table.logoImage,
            "ambianceUrl" to table.ambianceImage,
            "carouselImage" to table.carouselImage
        )
    }

    /**
     * Every banner is marked current, dynamic and not manual, whatever the row holds; the other
     * fields are copied across, with placeholder going to fullName and name to xitiTag.
     */
    fun toOperations(list: List<BannerTable>): List<Operation> {
        return list.map { table ->
            Operation().apply {
                id = table.id.toInt()
                operationCode = table.operationCode
                fullName = table.placeholder
                xitiTag = table.name
                isCurrent = true
                manualBanner = false
                dynamicBanner = true
                externalDestinationURL = table.externalLink
                category = table.category
                isPif = table.isShareable
                beginDate = table.beginDate
                endDate = table.endDate
                siteTrailer = table.siteTrailer
                storyTelling = table.description
                isBrandAlert = table.isBrandAlert
                mediaUrls = mapMediaUrls(table)
            }
        }
    }

    /**
     * With limit 1 only one matching module is read; if none matches, querySingle yields null and
     * the method returns an empty list.
     */
    fun loadOperations(): List<Operation> {
        // Template 1 of the default home (id 1)
        val list = (select from ModuleTable::class
            where (ModuleTable_Table.template.eq(1) and ModuleTable_Table.homeId.eq(1L))
            limit 1)
            .querySingle()?.banners ?: emptyList()
        return toOperations(list)
    }
}
