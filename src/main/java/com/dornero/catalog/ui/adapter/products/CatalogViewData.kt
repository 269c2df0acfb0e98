/*
 * Pairs a list of catalog rows with a separate integer total.
 */
package com.dornero.catalog.ui.adapter.products

data class CatalogViewData(val products: List<CatalogItem>, val total: Int)
