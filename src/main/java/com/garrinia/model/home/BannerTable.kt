/*
 * Holds one banner's data as a mutable record in which every field has a default, so an instance
 * can be built empty and filled in field by field; the companion object supplies named Int codes
 * for banner kinds.
 */
package com.garrinia.model.home

/**
 * As a data class, equals, hashCode and copy cover every constructor property, and since all are
 * var, changing one after the instance is placed in a hash-based collection changes its hash code.
 * Ids, operationId, businessUnitId, discount and both prices default to -1; the categories default
 * builds a new ArrayList for each instance, so instances never share it.
 */
data class BannerTable(
    var id: Long = -1,
    var moduleId: Long = -1,
    var homeId: Long = -1,
    var template: Int = 0,
    var imageUrl: String = "",
    var imageSize: Int = 0,
    var name: String = "",
    var operationCode: String = "",
    var operationId: Int = -1,
    var placeholder: String = "",
    var categories: List<Int> = ArrayList(),
    var beginDate: String = "", // todo use date
    var endDate: String = "", // todo use date
    var description: String = "",
    var isBrandAlert: Boolean = false,
    var isNewCatalog: Boolean = false,
    var isPreopening: Boolean = false,
    var externalLink: String = "",
    var category: Int = 0,
    var isShareable: Boolean = false,
    var siteTrailer: String = "",
    var logoImage: String = "",
    var ambianceImage: String = "",
    var carouselImage: String = "",
    var redirectType: Int = 0,
    var redirectLink: String = "",
    var redirectText: String = "",
    var saleSectorId: Int = 0,
    var saleSubSectorId: Int = 0,
    var businessUnitId: Int = -1,
    var discount: Int = -1,
    var price: Double = -1.0,
    var retailPrice: Double = -1.0,
    var universeLabel: String = "",
    var isHighlightSubModule: Boolean = false
) {

    /**
     * The nine codes run from 100 to 108 with no gaps, so each one is distinct.
     */
    companion object {
        const val SALE_BANNER = 100
        const val CAMPAIGN_BANNER = 101
        const val CAROUSEL_CATEGORY_BANNER = 102
        const val TAG_CATEGORY_BANNER = 103
        const val HIGHLIGHT_BANNER = 104
        const val PRODUCT_BANNER = 105
        const val UNIVERSE_BANNER = 106
        const val COUNTDOWN_BANNER = 107
        const val SPLIT_BANNER = 108
    }
}
