/*
 * ProductView is an immutable snapshot of one product's display data. ProductTracker reads it for
 * names, ids, prices, the stock state and several display flags.
 */
package com.dornero.flashsales.productdetails.presentation

import com.dornero.flashsales.core.entity.EcoPartTaxParameter
import com.dornero.flashsales.core.entity.PaymentInfo
import com.dornero.flashsales.core.entity.Picto
import com.dornero.flashsales.core.entity.Pricing
import com.dornero.flashsales.productdetails.domain.entity.CrossSell
import com.dornero.flashsales.productdetails.domain.entity.SizeGuide
import com.dornero.router.features.flashsales.DeliveryParameter
import com.dornero.router.features.flashsales.PremiumInfo

/**
 * ProductTracker derives booleans from whether crossSell, deliveryParameter and sizeGuide are
 * null, and the stock label from selection.
 */
data class ProductView(
    val id: String,
    val name: String,
    val imageUrls: List<String>,
    val brand: String?,
    val sellerName: String?,
    val pricing: Pricing,
    val crossSell: CrossSell?,
    val otherProducts: List<OtherProduct>,
    val productSheetUrl: String?,
    val selection: SelectionState,
    val payment: PaymentInfo?,
    val deliveryParameter: DeliveryParameter?,
    val picto: Picto?,
    val taxes: List<EcoPartTaxParameter>?,
    val saleLogoUrl: String?,
    val sizeGuide: SizeGuide?,
    val premiumInfo: PremiumInfo?
)
