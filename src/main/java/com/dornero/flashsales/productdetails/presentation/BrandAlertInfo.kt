/*
 * Pairs a sale display mode with a sale logo url that may be null.
 */
package com.dornero.flashsales.productdetails.presentation

import com.dornero.router.features.flashsales.SaleDisplayMode

data class BrandAlertInfo(
    val state: SaleDisplayMode, val saleLogoUrl: String?
)
