/*
 * Converts web-service product family and product models into the home feature's domain models,
 * field by field. mapProductFamily copies most scalar fields unchanged, sends each nested product
 * through mapProduct and the icons through the private mapMediaObjects, and builds the picture,
 * wine quote and video wrappers inline. Optional nested blocks stay null when absent, except
 * icons, which become an empty list. No state is kept between calls, so the functions can be
 * called in any order.
 */
package com.garrinia.features.home.remote.mapper

import android.util.SparseArray
import com.garrinia.features.home.domain.model.MediaObject2 as HomeMediaObject
import com.garrinia.features.home.domain.model.PaymentProductInfo as HomePaymentProductInfo
import com.garrinia.features.home.domain.model.Product2 as HomeProduct
import com.garrinia.features.home.domain.model.HomeProductFamily
import com.garrinia.features.home.domain.model.ProductFamilyVideos2 as HomeProductFamilyVideos
import com.garrinia.features.home.domain.model.ProductPicture2 as HomeProductPicture
import com.garrinia.features.home.domain.model.ProductPictureMedias2 as HomeProductPictureMedias
import com.garrinia.features.home.domain.model.WineQuote as HomeWineQuote
import com.garrinia.ws.model.MediaObject
import com.garrinia.ws.model.Product
import com.garrinia.ws.model.ProductFamily

/**
 * Flattens the sparse array into a plain list and drops the keys. An empty array gives an empty
 * list, and each element copies only id, type, templateKey and templateArgs.
 */
private fun mapMediaObjects(array: SparseArray<MediaObject>): List<HomeMediaObject> {
    // Entries are read by position, in ascending key order
    return (0 until array.size()).map {
        // Reads the value at each position, so for keys 0, 1, 2 this returns them in order. With
        // sparse keys such as 0 and 5, both entries are returned in that order.
        val wsMediaObject = array.valueAt(it)
        HomeMediaObject(wsMediaObject.id, wsMediaObject.type, wsMediaObject.templateKey, wsMediaObject.templateArgs)
    }
}

/**
 * Returns a family whose icons are never null: a missing icons array becomes an empty list.
 * Pictures and products are converted in source order into arrays of the same length.
 */
fun ProductFamily.mapProductFamily(): HomeProductFamily {
    return HomeProductFamily(
        id = id,
        siteId = siteId,
        operationId = operationId,
        isCartUpdatable = isCartUpdatable,
        isExpressBuyAvailable = isExpressBuyAvailable,
        datasheet = datasheet,
        ecoTaxAmount = ecoTaxAmount,
        mainPictureUrl = mainPictureUrl,
        hasReferencePrice = hasReferencePrice,
        icons = icons?.let { mapMediaObjects(it) } ?: emptyList(),
        pictures = pictures.map {
            // Each picture keeps its five media URLs and its video-thumbnail flag. mediaUrls is
            // read without a null check, so each source picture is expected to carry one.
            HomeProductPicture(
                HomeProductPictureMedias(
                    it.mediaUrls.mediumUrl,
                    it.mediaUrls.largeUrl,
                    it.mediaUrls.viewer,
                    it.mediaUrls.viewer3D,
                    it.mediaUrls.miniatureUrl
                ), it.isVideoThumbnail
            )
        }.toTypedArray(),
        products = products.map { it.mapProduct() }.toTypedArray(),
        websiteUrl = websiteUrl,
        typology = typology,
        longDescription = longDescription,
        title = title,
        validityFrom = validityFrom,
        validityTo = validityTo,
        retailPrice = retailPrice,
        price = price,
        isUnique = isUnique,
        qtPrice = qtPrice,
        qtRetailPrice = qtRetailPrice,
        qtPriceType = qtPriceType,
        productTemplate = productTemplate,
        warnings = warnings,
        wineEntities = wineEntities?.let {
            // Built only when wineEntities is present, otherwise wineEntities stays null.
            HomeWineQuote(
                it.authorFunction,
                it.authorName,
                it.citation
            )
        },
        soldOutText = soldOutText,
        brandName = brandName,
        videos = videos?.let {
            // Only the header video and its poster are carried over. A missing videos block leaves
            // the field null.
            HomeProductFamilyVideos(it.headerVideo, it.headerVideoPoster)
        },
        stockStatus = stockStatus
    )
}

/**
 * mapProduct is called by mapProductFamily for every product and can also be used alone. Prices,
 * quantities and stock are copied as they are, with no conversion or defaults.
 */
fun Product.mapProduct(): HomeProduct {
    return HomeProduct(
        id = id,
        retailPrice = retailPrice,
        price = price,
        name = name,
        designation = designation,
        maxInCart = maxInCart,
        productFamilyId = productFamilyId,
        qtRetailPrice = qtRetailPrice,
        qtPrice = qtPrice,
        qtPriceType = qtPriceType,
        ecoContributionAmount = ecoContributionAmount,
        externalDestinationURL = externalDestinationURL,
        isPercentSaving = isPercentSaving,
        privateCopyAmount = privateCopyAmount,
        paymentProductInfo = paymentProductInfo?.let {
            // The 3x and 4x instalment data is copied only when paymentProductInfo exists.
            HomePaymentProductInfo(
                x3MonthlyPayment = it.x3MonthlyPayment,
                x3FirstPayment = it.x3FirstPayment,
                x4MonthlyPayment = it.x4MonthlyPayment,
                x4FirstPayment = it.x4FirstPayment,
                x3Cost = it.x3Cost,
                x4Cost = it.x4Cost,
                isActive3xPayment = it.isActive3xPayment,
                isActive4xPayment = it.isActive4xPayment,
                showInactive3x4x = it.showInactive3x4x,
                isApplicableFreeOfCharge = it.isApplicableFreeOfCharge,
                cBx3CartAmountMin = it.cBx3CartAmountMin,
                cBx4CartAmountMin = it.cBx4CartAmountMin,
                cBx3CartAmountMax = it.cBx3CartAmountMax,
                cBx4CartAmountMax = it.cBx4CartAmountMax,
                x3TotalAmount = it.x3TotalAmount,
                x4TotalAmount = it.x4TotalAmount
            )
        },
        stock = stock,
        stockInCart = stockInCart
    )
}
