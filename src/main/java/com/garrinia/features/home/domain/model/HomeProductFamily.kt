/*
 * Product family shown on the home screen, as a data class whose properties all have defaults, so
 * it can be built with no arguments and filled in by name.
 */
package com.garrinia.features.home.domain.model

/**
 * Generated equals and hashCode compare the pictures and products arrays by identity rather than
 * content, while the icons list and warnings map compare by content.
 */
data class HomeProductFamily(
    val id: Int = 0,
    val siteId: Int = 0,
    val operationId: Int = 0,
    val isCartUpdatable: Boolean = false,
    val isExpressBuyAvailable: Boolean = false,
    val datasheet: String? = null,
    val ecoTaxAmount: Float = 0f,
    val mainPictureUrl: String? = null,
    val hasReferencePrice: Boolean = false,
    val icons: List<MediaObject2> = emptyList(),
    val pictures: Array<ProductPicture2> = emptyArray(),
    val products: Array<Product2> = emptyArray(),
    val websiteUrl: String? = null,
    val typology: Int = 0,
    val longDescription: String? = null,
    val title: String? = null,
    val validityFrom: String? = null,
    val validityTo: String? = null,
    val retailPrice: Float = 0f,
    val price: Float = 0f,
    val isUnique: Boolean = false,
    val qtPrice : Float = 0f,
    val qtRetailPrice: Float = 0f,
    val qtPriceType: Int = 0,
    val productTemplate: Int = 0,
    val warnings: Map<Int, String> = emptyMap(),
    val wineEntities: WineQuote? = null,
    val soldOutText: String? = null,
    val brandName: String? = null,
    val videos: ProductFamilyVideos2? = null,
    val stockStatus: Int = 0
)
