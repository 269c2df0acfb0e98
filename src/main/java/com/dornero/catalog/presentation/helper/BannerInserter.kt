/*
 * Splices marketing banners into a catalog list, handling banners one at a time in list order.
 * Each banner's position is clamped to the current list size and mapped to an insert item by
 * BannerMapper. The index is then passed to InsertPositionCalculator together with the requested
 * column count and the count resolved by ColumnResolver, and the result is where the item is
 * inserted.
 */
package com.dornero.catalog.presentation.helper

import com.dornero.catalog.domain.entity.Banner
import com.dornero.catalog.presentation.mapper.BannerMapper
import com.dornero.catalog.ui.adapter.SpanCount
import com.dornero.catalog.ui.adapter.products.CatalogItem
import kotlin.math.max
import kotlin.math.min

class BannerInserter(
    private val positionRetriever: InsertPositionCalculator,
    private val spanProvider: ColumnResolver,
    private val mapper: BannerMapper
) {

    /**
     * Keeps the index within 0..size; for example, position 12 with 8 items gives 8 (append) and
     * -3 gives 0.
     */
    private fun clamp(position: Int, size: Int) = max(min(size, position), 0)

    fun insertBanners(columns: SpanCount,
                      products: List<CatalogItem>,
                      banners: List<Banner>): List<CatalogItem> {
        // Copies the input so the caller's list is not mutated.
        val productsList = products.toMutableList()
        banners.forEach { banner ->
            val coercePosition = clamp(banner.position, productsList.size)
            val marketingInsertItem = mapper.toBannerElement(banner)
            val correctSpanCount = spanProvider.resolveColumnCount(columns)
            productsList.add(positionRetriever.adjustedIndexForColumns(
                columns.spanCount,
                correctSpanCount.spanCount,
                coercePosition), marketingInsertItem)
        }
        return productsList
    }
}
