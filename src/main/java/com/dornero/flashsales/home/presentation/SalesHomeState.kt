package com.dornero.flashsales.home.presentation

import com.dornero.router.features.flashsales.SaleParameter

sealed class SalesHomeState {
    /**
     * [catalogId] is the sale's main catalog, [viewAllCatalogId] the one "all products" opens.
     */
    data class Success(
        val sales: SaleParameter,
        val catalogId: String,
        val viewAllCatalogId: String,
        val showAllVisible: Boolean,
        val items: List<CatalogItem>,
        val data: SalesHomeData
    ) : SalesHomeState()

    object Loading : SalesHomeState()
    object Error : SalesHomeState()
}
