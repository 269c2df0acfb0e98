package com.garrinia.features.product.base.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The sale (operation) that a product page belongs to, as the product screens, the cart and the
 * tracking read it: its identity and wording, the flags that change the page, its delivery details
 * and its media setup. Handed between screens inside the product detail link.
 */
@Parcelize
data class ProductDetailData(
    val operationId: Int,
    val operationCode: String,
    val operationTemplate: Int,
    val operationEndDate: String?,
    val operationFullName: String,
    val operationCategory: Int,
    val operationOpeningTimeOfDay: Int,
    val operationSaleSector: Int?,
    val operationSaleSubSector: Int?,
    val operationLogo: String?,
    val isQueueStockActive: Boolean,
    val isVbiExtern: Boolean,
    val isBrandAlert: Boolean,
    val hasDeliveryPriceRelayPackage: Boolean,
    val isEligibleDiscountPrice: Boolean,
    val isDEEE: Boolean,
    val sizeChartUrl: String?,
    val deliveryInfo: ProductDeliveryData,
    val mediaConfig: ProductMediaTemplates,
    val isPreopening: Boolean
) : Parcelable
