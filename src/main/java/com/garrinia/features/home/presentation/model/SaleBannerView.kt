/*
 * Sale banner item adding schedule, flags, images and sector ids to HomeModuleItem, plus two
 * values derived at construction.
 */
package com.garrinia.features.home.presentation.model

data class SaleBannerView(
    override val bannerViewHolder: BannerViewHolder,
    override val backgroundColor: BackgroundColor,
    val beginDate: String,
    val endDate: String,
    val description: String,
    val isBrandAlert: Boolean,
    val isNewCatalog: Boolean,
    val isPreopening: Boolean,
    val externalLink: String,
    val category: Int,
    val isShareable: Boolean,
    val siteTrailer: String,
    val logoImage: String,
    val ambianceImage: String,
    val carouselImage: String,
    val saleSectorId: Int,
    val saleSubSectorId: Int
) : HomeModuleItem() {

    /**
     * True when either date string is non-empty; both empty gives false.
     */
    val hasDates: Boolean = beginDate.isNotEmpty() || endDate.isNotEmpty()

    /**
     * Body properties like this are left out of the generated equals, hashCode and toString.
     */
    val style: SaleBannerStyle = SaleBannerStyle(backgroundColor)
}
