/*
 * Concrete SaleBannerBase for one sale, carrying its dates, catalogue flags, images and sector
 * ids.
 */
package com.garrinia.features.home.domain.model

/**
 * Its id comes from bannerHolder through SaleBannerBase rather than from a field of its own.
 */
data class SaleBanner(
    override val bannerHolder: BannerHolder,
    val beginDate: String,
    val endDate: String,
    val description: String,
    val isBrandAlert: Boolean,
    val isNewCatalog: Boolean,
    val isPreopening: Boolean,
    val externalLink: String,
    val category: Int,
    val shareable: Boolean,
    val siteTrailer: String,
    val logoImage: String,
    val ambianceImage: String,
    val carouselImage: String,
    val saleSectorId: Int,
    val saleSubSectorId: Int
) : SaleBannerBase()
