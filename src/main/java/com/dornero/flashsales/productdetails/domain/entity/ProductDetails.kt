/*
 * Carries the full product-details payload that the repository returns and the use case passes on,
 * covering media, pricing, seller, options and related products.
 */
package com.dornero.flashsales.productdetails.domain.entity

import androidx.annotation.Keep
import com.dornero.flashsales.core.entity.Picto
import com.dornero.flashsales.core.entity.Pricing

/**
 * Only taxes, sizeGuide, htmlDatasheet, datasheet, crossSell and picto are nullable, and every
 * other field, including the other lists, is typed non-null.
 */
@Keep
data class ProductDetails(
    val otherProducts: List<Product>,
    val taxes: List<Tax>?,
    val description: String,
    val filters: List<String>,
    val displayMode: Int,
    val sizeGuide: SizeGuide?,
    val medias: List<Media>,
    val quote: Quote,
    val catalogId: String,
    val selection: Selection,
    val name: String,
    val htmlDatasheet: String?,
    val datasheet: DataSheet?,
    val crossSell: CrossSell?,
    val id: String,
    val brand: String,
    val pricing: Pricing,
    val properties: List<Property>,
    val picto: Picto?,
    val seller: Seller
)
