/*
 * Converts a CatalogState into the ProductsState the screen renders. The three data-bearing states
 * go through the same pipeline: banners are inserted, a stock divider is placed, then a load-more
 * item and a brand alert are appended, product view types are set from the column count, and
 * finally an optional header banner is put at the top. Full data skips the load-more item, and a
 * new-page progress state only gets view types and the header.
 */
package com.dornero.catalog.presentation.mapper

import com.dornero.catalog.domain.entity.Banner
import com.dornero.catalog.presentation.helper.BannerInserter
import com.dornero.catalog.presentation.CatalogContract2.CatalogState
import com.dornero.catalog.ui.adapter.SpanCount
import com.dornero.catalog.ui.adapter.products.CatalogItem
import com.dornero.catalog.ui.adapter.products.ProductViewType
import com.dornero.router.features.flashsales.SaleDisplayMode
import kotlin.math.abs

class CatalogStateMapper(private val insertHelper: BannerInserter) {

    fun mapState(state: CatalogState,
                 alertState: SaleDisplayMode,
                 banners: List<Banner>,
                 columnCount: SpanCount,
                 headerBanner: String?): ProductsState = when (state) {
        CatalogState.IdleState -> ProductsState.Idle
        CatalogState.LoadingState -> ProductsState.Loading
        is CatalogState.EmptyError -> ProductsState.Error(state.error)
        is CatalogState.Data -> mapEmptyState(state, alertState, banners, columnCount, headerBanner)
        is CatalogState.Refresh -> mapSuccessState(state, alertState, banners, columnCount, headerBanner)
        is CatalogState.NewPageProgress ->
            ProductsState.NewProductsLoading(state.data.withViewType(columnCount).withHeader(headerBanner), columnCount)
        is CatalogState.FullData -> buildPageState(state, alertState, banners, columnCount, headerBanner)
    }

    private fun mapSuccessState(state: CatalogState.Refresh,
                                alert: SaleDisplayMode,
                                banners: List<Banner>,
                                columns: SpanCount,
                                headerBanner: String?): ProductsState.Refresh {
        // The order matters: the divider offset assumes banners are already in the list, and the
        // load-more count is computed from state.data before banners are added.
        val products = insertHelper.insertBanners(columns, state.data, banners)
            .insertSeparator(banners.size)
            .applyFilters(
                state.data.computeSpacer(state.total),
                alert.toAppliedFilter()
            )
        return ProductsState.Refresh(products.withViewType(columns).withHeader(headerBanner), columns)
    }

    private fun mapEmptyState(state: CatalogState.Data,
                              alert: SaleDisplayMode,
                              banners: List<Banner>,
                              columns: SpanCount,
                              headerBanner: String?): ProductsState.NewData {
        val products = insertHelper.insertBanners(columns, state.data, banners)
            .insertSeparator(banners.size)
            .applyFilters(
                state.data.computeSpacer(state.total),
                alert.toAppliedFilter()
            )
        return ProductsState.NewData(products.withViewType(columns).withHeader(headerBanner), columns)
    }

    private fun buildPageState(pageState: CatalogState.FullData,
                               alert: SaleDisplayMode,
                               banners: List<Banner>,
                               columns: SpanCount,
                               headerBanner: String?): ProductsState.FullProducts {
        // Without a loadMoreItem argument, only the brand alert can be appended here.
        val products = insertHelper.insertBanners(columns, pageState.data, banners)
            .insertSeparator(banners.size)
            .applyFilters(
                brandAlertItem = alert.toAppliedFilter()
            )
        return ProductsState.FullProducts(products.withViewType(columns).withHeader(headerBanner), columns)
    }

    /**
     * BannerMode adds no alert item; GridMode and ListMode add one, flagged true and false
     * respectively.
     */
    private fun SaleDisplayMode.toAppliedFilter(): CatalogItem.BrandAlertItem? =
        when (this) {
            is SaleDisplayMode.BannerMode -> null
            is SaleDisplayMode.GridMode -> CatalogItem.BrandAlertItem(true)
            is SaleDisplayMode.ListMode -> CatalogItem.BrandAlertItem(false)
        }

    /**
     * Appends in a fixed order: load-more first, then the brand alert, so the alert is always the
     * last item when present.
     */
    private fun List<CatalogItem>.applyFilters(
        loadMoreItem: CatalogItem.LoadMoreItem? = null,
        brandAlertItem: CatalogItem.BrandAlertItem?
    ): List<CatalogItem> =
        this.let { list ->
            loadMoreItem?.let { list.plus(it) } ?: list
        }.let { list ->
            brandAlertItem?.let { list.plus(it) } ?: list
        }

    /**
     * Runs last, so the header sits at index 0 ahead of every banner and divider.
     */
    private fun List<CatalogItem>.withHeader(headerBanner: String?): List<CatalogItem> =
        headerBanner?.let {
            this.toMutableList().apply {
                add(0, CatalogItem.HeaderBannerItem(it))
            }
        } ?: this

    /**
     * If any product is out of stock, displayedSize counts only those products; otherwise it is
     * the full list size. For example, total 120 with 40 items all in stock gives displayedSize
     * 40, a difference of 80 capped to 50, and LoadMoreItem(50, 120, 40).
     */
    private fun List<CatalogItem>.computeSpacer(total: Int): CatalogItem.LoadMoreItem {
        val elements = filterIsInstance<CatalogItem.ProductItem>().filter {
            !it.isInStock
        }
        val displayedSize = if (elements.isNotEmpty()) elements.size else size
        // the count of remaining products is capped at 50
        val difference = abs(total - displayedSize).coerceAtMost(50)
        return CatalogItem.LoadMoreItem(difference, total, displayedSize)
    }

    // consider moving to column resolver
    private fun List<CatalogItem>.withViewType(columnCount: SpanCount): List<CatalogItem> =
        this.map {
            // Non-product items keep their own layout; only products are re-typed.
            if (it is CatalogItem.ProductItem) {
                it.copy(productViewType = columnCount.toProductViewType())
            } else {
                it
            }
        }

    /**
     * The index is found among product items only, then shifted by the whole banner count. For
     * example, with three in-stock products, then an out-of-stock one and 2 banners, the divider
     * goes in at 3 + 2 = 5.
     */
    private fun List<CatalogItem>.insertSeparator(bannersCount: Int): List<CatalogItem> {
        val instockPosition = this.filterIsInstance<CatalogItem.ProductItem>()
            .indexOfFirst { product -> !product.isInStock }
            .let { if (it < 0) it else it.plus(bannersCount) }

        // indexOfFirst returns -1 when all products are in stock, which skips the divider
        // whatever the banner count; an out-of-stock product at index 0 with no banners also gets none.
        if (instockPosition <= 0) {
            return this
        }

        return toMutableList().also {
            it.add(instockPosition, CatalogItem.StockDividerItem())
        }.toList()
    }

    /**
     * ONE column uses the large layout, FOUR the mini layout, and every other count the default.
     */
    private fun SpanCount.toProductViewType(): ProductViewType =
        when (this) {
            SpanCount.ONE -> ProductViewType.PRODUCT_LARGE
            SpanCount.FOUR -> ProductViewType.PRODUCT_MINI
            else -> ProductViewType.PRODUCT
        }
}
