/*
 * Typed marketplace destinations that share a string identifier. Home and catalog use their
 * numeric id as text, so HomeParams(12) gives "12". Both product variants use the product id and
 * ignore saleId.
 */
package com.dornero.features.marketplace.route.deeplink

sealed class MarketPlaceRouteParams(val identifier: String) {

	data class HomeParams(val id: Int) : MarketPlaceRouteParams(id.toString())

	data class ProductSheetParams(val productId: String) : MarketPlaceRouteParams(productId)

	data class CatalogParams(val saleId: Int, val filters: Set<Pair<String, String>>) : MarketPlaceRouteParams(saleId.toString())

	data class ProductSheetWithCatalogParams(val productId: String, val saleId: Int, val filters: Set<Pair<String, String>>) : MarketPlaceRouteParams(productId)
}
