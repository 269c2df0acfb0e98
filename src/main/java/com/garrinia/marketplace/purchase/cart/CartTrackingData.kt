/*
 * Flattens a CartDetail into the lists and totals sent with cart analytics events. A caller builds
 * one instance per event, calls collectMerchantData once with a source constant, then reads the
 * getters. Every call appends to the same lists and adds to the same total, so a second call would
 * duplicate entries. The source decides whether product data comes from merchant items' offers or
 * from shipping groups.
 */
package com.garrinia.marketplace.purchase.cart

import com.garrinia.marketplace.purchase.model.CartDetail
import com.garrinia.marketplace.purchase.model.Merchant

class CartTrackingData(private val cartDetail: CartDetail) {

    private val sectorTypes = ArrayList<Int>()
    private val brands = ArrayList<String>()
    private val merchantNames = ArrayList<String>()
    private val productNames = ArrayList<String>()
    private val pickupInfos = ArrayList<String>()
    private val contextIds = ArrayList<String>()
    private val variationIds = ArrayList<String>()
    private val offerIds = ArrayList<String>()
    private val productIds = ArrayList<Int>()

    /**
     * Sum of unit prices without VAT across all collected products, kept as a Float.
     */
    private var totalUnitPrice = 0f
    private var hasUnavailableItem = false

    /**
     * Sector type is recorded once per merchant for any source; a source value other than the
     * three constants collects only sector types.
     */
    fun collectMerchantData(source: Int) {
        cartDetail.merchants?.forEach {
            sectorTypes.add(it.sectorType)
            when (source) {
                CartDataProvenance.CART_LOADED,
                CartDataProvenance.BASKET_UPDATE -> {
                    collectItemData(it)
                }
                CartDataProvenance.ASSURANCE -> {
                    collectShippingData(it)
                }
            }
        }
    }

    private fun collectItemData(merchant: Merchant) {
        merchant.items?.forEach {
            it.productOffers?.forEach { offer ->
                totalUnitPrice += offer.unitPriceWithoutVAT
                brands.add(offer.productBrand)
                merchantNames.add(offer.merchantName)
                productNames.add(offer.productName)
                contextIds.add(offer.merchandisingContextId)
                variationIds.add(offer.productOfferVariationId)
                offerIds.add(offer.productOfferId)
                productIds.add(offer.productId)

                // A status of 2 on any offer marks the cart as having an unavailable item.
                if (offer.status == 2) {
                    hasUnavailableItem = true
                }
            }
            it.deliveryAddress?.run {
                // 0 --> Used for shipping
                // otherwise --> Used for pick up point
                val pickupInfo =
                    if (pickupPointType == 0) carrierName else "Point relais"
                pickupInfos.add(pickupInfo)
            }
        }
    }

    private fun collectShippingData(merchant: Merchant) {
        merchant.shippingGroups?.forEach {
            it.products?.forEach { product ->
                totalUnitPrice += product.unitPriceWithoutVat
                brands.add(product.productBrand)
                merchantNames.add(product.merchantName)
                productNames.add(product.productName)
                contextIds.add(product.merchandisingContextId)
                variationIds.add(product.productOfferVariationId)
                offerIds.add(product.productOfferId)
                productIds.add(product.productId)

                if (product.status == 2) {
                    hasUnavailableItem = true
                }
            }
        }
        // Identifiers from item offers are appended after the shipping-group ones, so id lists can
        // hold entries from both sources while brands, names and price come only from shipping
        // groups.
        merchant.items?.forEach {
            it.productOffers?.forEach { offer ->
                contextIds.add(offer.merchandisingContextId)
                variationIds.add(offer.productOfferVariationId)
                offerIds.add(offer.productOfferId)
                productIds.add(offer.productId)
            }
        }
    }

    fun getBrands() = brands.toList()

    fun getTotalPrice() = totalUnitPrice

    /**
     * Copies the sector types and converts each to its decimal string.
     */
    fun getSectorTypes() = sectorTypes.toList().map { it.toString()  }

    /**
     * Returns the live list rather than a copy, unlike the other list getters.
     */
    fun getPickupInfos() = pickupInfos

    fun getContextIds() = contextIds.toList()

    fun getMerchantNames() = merchantNames.toList()

    fun getProductIds() = productIds.toList()

    fun getProductNames() = productNames.toList()

    fun getOfferIds() = offerIds.toList()

    fun getVariationIds() = variationIds.toList()

    fun hasUnavailableItemFlag() = hasUnavailableItem

    /**
     * Named companion, so the constants are reachable both as CartTrackingData.ASSURANCE and
     * through CartDataProvenance.
     */
    companion object CartDataProvenance {
        const val CART_LOADED = 1
        const val ASSURANCE = 2
        const val BASKET_UPDATE = 3
    }

}
