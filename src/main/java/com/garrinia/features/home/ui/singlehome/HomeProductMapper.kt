/*
 * Converts domain home product families and products into the mutable WS model classes. Each
 * converter creates a new WS object and copies fields one by one inside also. Nested values are
 * rebuilt the same way: pictures, products and icons become new WS objects, and lists become
 * arrays or a SparseArray. Null handling differs by field. A null wine quote or payment info stays
 * null. Missing picture media or videos still produce a holder object whose fields are all null.
 * warnings is copied into a new HashMap, so a later change to the WS map does not reach the domain
 * map.
 */
package com.garrinia.features.home.ui.singlehome

import android.util.SparseArray
import com.garrinia.features.home.domain.model.HomeProductFamily
import com.garrinia.features.home.domain.model.Product2
import com.garrinia.features.home.domain.model.MediaObject2
import com.garrinia.ws.model.MediaObject
import com.garrinia.ws.model.PaymentProductInfo
import com.garrinia.ws.model.Product
import com.garrinia.ws.model.ProductFamily
import com.garrinia.ws.model.ProductFamilyVideos
import com.garrinia.ws.model.ProductPicture
import com.garrinia.ws.model.ProductPictureMedias
import com.garrinia.ws.model.WineQuote

/**
 * Mapper from domain home models to WS models.
 */
fun HomeProductFamily.toProductFamily(): ProductFamily {
    return ProductFamily().also { family ->
        family.id = id
        family.siteId = siteId
        family.operationId = operationId
        family.isCartUpdatable = isCartUpdatable
        family.isExpressBuyAvailable = isExpressBuyAvailable
        family.datasheet = datasheet
        family.ecoTaxAmount = ecoTaxAmount
        family.mainPictureUrl = mainPictureUrl
        family.hasReferencePrice = hasReferencePrice
        family.icons = icons.toMediaObjects()
        family.pictures = pictures.map { picture ->
            ProductPicture().also { productPicture ->
                productPicture.isVideoThumbnail = picture.isVideoThumbnail
                // Always creates a ProductPictureMedias. When picture.mediaUrls is null, every URL
                // inside it is null rather than the holder being null.
                productPicture.mediaUrls = ProductPictureMedias().also { medias ->
                    medias.mediumUrl = picture.mediaUrls?.mediumUrl
                    medias.largeUrl = picture.mediaUrls?.largeUrl
                    medias.viewer = picture.mediaUrls?.viewer
                    medias.viewer3D = picture.mediaUrls?.viewer3D
                    medias.miniatureUrl = picture.mediaUrls?.miniatureUrl
                }
            }
        }.toTypedArray()
        // Each product goes through toProduct, and the order of the source list is kept in the
        // array.
        family.products = products.map { product -> product.toProduct() }.toTypedArray()
        family.websiteUrl = websiteUrl
        family.typology = typology
        family.longDescription = longDescription
        family.title = title
        family.validityFrom = validityFrom
        family.validityTo = validityTo
        family.retailPrice = retailPrice
        family.price = price
        family.isUnique = isUnique
        family.qtPrice = qtPrice
        family.qtRetailPrice = qtRetailPrice
        family.qtPriceType = qtPriceType
        family.productTemplate = productTemplate
        family.warnings = HashMap(warnings)
        // Unlike videos, a null domain quote leaves wineEntities null instead of an empty
        // WineQuote.
        family.wineEntities = wineEntities?.let { domainWine ->
            WineQuote().also { wine ->
                wine.authorFunction = domainWine.authorFunction
                wine.authorName = domainWine.authorName
                wine.citation = domainWine.citation
            }
        }
        family.soldOutText = soldOutText
        family.brandName = brandName
        // Always set, even when videos is null; in that case both header fields are null.
        family.videos = ProductFamilyVideos().also { familyVideos ->
            familyVideos.headerVideo = videos?.headerVideo
            familyVideos.headerVideoPoster = videos?.headerVideoPoster
        }
        family.stockStatus = stockStatus
    }
}

fun Product2.toProduct(): Product {
    return Product().also { product ->
        product.id = id
        product.retailPrice = retailPrice
        product.price = price
        product.name = name
        product.designation = designation
        product.maxInCart = maxInCart
        product.productFamilyId = productFamilyId
        product.qtPrice = qtPrice
        product.qtRetailPrice = qtRetailPrice
        product.qtPriceType = qtPriceType
        product.ecoContributionAmount = ecoContributionAmount
        product.externalDestinationURL = externalDestinationURL
        product.isPercentSaving = isPercentSaving
        product.privateCopyAmount = privateCopyAmount
        // A null paymentProductInfo stays null; otherwise all payment fields are copied into a new
        // PaymentProductInfo.
        product.paymentProductInfo = paymentProductInfo?.let { paymentInfo ->
            PaymentProductInfo().also { wsPaymentInfo ->
                wsPaymentInfo.x3MonthlyPayment = paymentInfo.x3MonthlyPayment
                wsPaymentInfo.x3FirstPayment = paymentInfo.x3FirstPayment
                wsPaymentInfo.x4MonthlyPayment = paymentInfo.x4MonthlyPayment
                wsPaymentInfo.x4FirstPayment = paymentInfo.x4FirstPayment
                wsPaymentInfo.x3Cost = paymentInfo.x3Cost
                wsPaymentInfo.x4Cost = paymentInfo.x4Cost
                wsPaymentInfo.isActive3xPayment = paymentInfo.isActive3xPayment
                wsPaymentInfo.isActive4xPayment = paymentInfo.isActive4xPayment
                wsPaymentInfo.showInactive3x4x = paymentInfo.showInactive3x4x
                wsPaymentInfo.isApplicableFreeOfCharge = paymentInfo.isApplicableFreeOfCharge
                wsPaymentInfo.cBx3CartAmountMin = paymentInfo.cBx3CartAmountMin
                wsPaymentInfo.cBx4CartAmountMin = paymentInfo.cBx4CartAmountMin
                wsPaymentInfo.cBx3CartAmountMax = paymentInfo.cBx3CartAmountMax
                wsPaymentInfo.cBx4CartAmountMax = paymentInfo.cBx4CartAmountMax
                wsPaymentInfo.x3TotalAmount = paymentInfo.x3TotalAmount
                wsPaymentInfo.x4TotalAmount = paymentInfo.x4TotalAmount
            }
        }
        product.stock = stock
        product.stockInCart = stockInCart
    }
}

/**
 * Keys are the list indices, so a list of three icons gives keys 0, 1 and 2. Because the keys
 * arrive in ascending order, append only adds at the end. An empty list gives an empty
 * SparseArray.
 */
private fun List<MediaObject2>.toMediaObjects(): SparseArray<MediaObject> {
    return SparseArray<MediaObject>().also { sparseArray ->
        forEachIndexed { index, mediaObject ->
            sparseArray.append(index, MediaObject().also { wsMediaObject ->
                wsMediaObject.id = mediaObject.id
                wsMediaObject.templateKey = mediaObject.templateKey
                wsMediaObject.type = mediaObject.type
                wsMediaObject.templateArgs = mediaObject.templateArgs
            })
        }
    }
}
