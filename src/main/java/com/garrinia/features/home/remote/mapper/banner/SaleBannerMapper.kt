/*
 * Converts sale banner fragments into domain SaleBanner2 values. mapSaleBanner first builds a
 * BannerHolder of identity and image fields, then wraps it with dates, flags and media URLs. The
 * one-day module list, and BannerMapper, reach it only with the AsSaleBanner variant. Dates pass
 * through one injected DateFormat shared by all calls.
 */
package com.garrinia.features.home.remote.mapper.banner

import com.garrinia.features.home.domain.model.BannerHolder
import com.garrinia.features.home.domain.model.SaleBanner as SaleBanner2
import com.garrinia.navigation.fragment.OneDayModule
import com.garrinia.navigation.fragment.SaleBanner
import timber.log.Timber
import java.text.DateFormat
import java.util.Date

class SaleBannerMapper(private val dateFormatter: DateFormat) {

    /**
     * Only the AsClassicMediaUrls variant supplies an ambiance image. Null or any other variant
     * gives "".
     */
    fun mobileUrlOf(urls: SaleBanner.MediaUrls?): String = (urls as? SaleBanner.AsClassicMediaUrls)?.ambianceImage ?: ""

    /**
     * Only the AsOneDayMediaUrls variant supplies a carousel image. Null or any other variant
     * gives "".
     */
    fun desktopUrlOf(urls: SaleBanner.MediaUrls?): String = (urls as? SaleBanner.AsOneDayMediaUrls)?.carrouselImage ?: ""

    /**
     * A banner whose sale fragment is not the AsSaleBanner variant is skipped rather than failing
     * the whole list.
     */
    fun mapSaleBanners(banners: List<OneDayModule.Banner1>): List<SaleBanner2> =
        banners.mapNotNull { b -> (b.fragments.saleBanner() as? SaleBanner.AsSaleBanner)?.let { mapSaleBanner(it) } }

    fun mapSaleBanner(saleBanner: SaleBanner.AsSaleBanner): SaleBanner2 {
        // Missing numbers take sentinels: the id and business unit become -1, and the image size
        // becomes 0. Missing text becomes "" and missing categories an empty list.
        val banner = BannerHolder(
            id = saleBanner.id()?.toLong() ?: -1L,
            imageUrl = saleBanner.image()?.fragments()?.image()?.url ?: "",
            imageSize = saleBanner.image()?.fragments()?.image()?.size ?: 0,
            name = saleBanner.name() ?: "",
            operationCode = saleBanner.operationCode() ?: "",
            placeholder = saleBanner.placeholder() ?: "",
            categories = saleBanner.filter()?.categories() ?: emptyList(),
            businessUnitId = saleBanner.businessUnit() ?: -1,
        )
        // isPreopening is passed through as read, with no default, unlike the other flags.
        return SaleBanner2(
            bannerHolder = banner,
            beginDate = formatDate(saleBanner.beginDate()),
            endDate = formatDate(saleBanner.endDate()),
            description = saleBanner.description() ?: "",
            isBrandAlert = saleBanner.isBrandAlert() ?: false,
            isNewCatalog = saleBanner.isNewCatalog() ?: false,
            isPreopening = saleBanner.isPreopening(),
            externalLink = saleBanner.externalLink() ?: "",
            category = saleBanner.category() ?: 0,
            shareable = saleBanner.shareable() ?: false,
            siteTrailer = saleBanner.siteTrailer() ?: "",
            logoImage = saleBanner.mediaUrls()?.logoImage ?: "",
            ambianceImage = mobileUrlOf(saleBanner.mediaUrls()),
            carouselImage = desktopUrlOf(saleBanner.mediaUrls()),
            saleSectorId = saleBanner.saleSectorId() ?: 0,
            saleSubSectorId = saleBanner.saleSubSectorId() ?: 0,
        )
    }

    // DateFormat is not thread-safe
    @Synchronized
    fun formatDate(date: Date?): String = try {
        // A null date skips formatting and yields null, which orEmpty turns into "".
        date?.let { dateFormatter.format(it) }
    } catch (e: ArrayIndexOutOfBoundsException) {
        // An ArrayIndexOutOfBoundsException from the formatter is logged with the date's text and
        // ends as "". The mapping goes on instead of failing.
        Timber.e(e, date.toString())
        null
    }.orEmpty()

}
