/*
 * Builds the catalog's view and navigation data. It maps domain products into ProductItem entries
 * and whole pages into CatalogViewData, and converts column counts into SpanCount. It also derives
 * tracking, product-info and product-detail navigation parameters from the
 * CatalogFragmentParameter, using SaleInfoEventMapper for the sorting event.
 */
package com.dornero.catalog.presentation.mapper

import com.dornero.catalog.domain.entity.CatalogEntity
import com.dornero.catalog.domain.entity.CatalogProduct
import com.dornero.catalog.ui.adapter.SpanCount
import com.dornero.catalog.ui.adapter.products.CatalogItem
import com.dornero.catalog.ui.adapter.products.CatalogViewData
import com.dornero.flashsales.core.NavigationFlow
import com.dornero.flashsales.core.entity.ProductInfo
import com.dornero.flashsales.core.entity.ProductTrackingInfo
import com.dornero.flashsales.core.entity.SortParameter
import com.dornero.flashsales.core.tracking.SaleInfoEventMapper
import com.dornero.flashsales.core.tracking.pageTypeLabel
import com.dornero.router.features.flashsales.CatalogFragmentParameter
import com.dornero.router.features.flashsales.CatalogTrackingInfo
import com.dornero.router.features.flashsales.ProductDetailsContainerFragmentParameter

class ProductMapper(private val saleInfoMapper: SaleInfoEventMapper) {

    /**
     * Any count that matches no SpanCount's spanCount falls back to TWO.
     */
    fun fromColumnCount(columnCount: Int): SpanCount =
        SpanCount.values().firstOrNull { it.spanCount == columnCount } ?: SpanCount.TWO

    /**
     * Stock status comes from the caller, not from the product, and the arguments are positional
     * in constructor order.
     */
    fun toProductElement(catalogProduct: CatalogProduct, inStock: Boolean): CatalogItem.ProductItem =
        CatalogItem.ProductItem(
            catalogProduct.picto,
            catalogProduct.medias,
            catalogProduct.id,
            catalogProduct.name,
            catalogProduct.pricing,
            inStock,
            catalogProduct.filters,
            catalogProduct.brand)

    /**
     * Every product in the batch gets the same inStock flag.
     */
    fun toProductElements(catalogProducts: List<CatalogProduct>,
                          inStock: Boolean): List<CatalogItem> =
        catalogProducts.map {
            toProductElement(it, inStock)
        }

    /**
     * Banners, dividers and other non-product items are skipped.
     */
    fun getProductIds(catalogElements: List<CatalogItem>): List<String> =
        catalogElements.filterIsInstance<CatalogItem.ProductItem>().map { it.id }

    fun toCatalogPage(catalogEntity: CatalogEntity,
                      inStock: Boolean): CatalogViewData =
        CatalogViewData(
            products = toProductElements(
                catalogEntity.items,
                inStock
            ),
            total = catalogEntity.total
        )

    fun toTrackingInfo(catalogParameter: CatalogFragmentParameter): NavigationFlow.CatalogSorting {
        val event = saleInfoMapper.toSaleInfoEvent(catalogParameter.saleParameter)
        return NavigationFlow.CatalogSorting(
            SortParameter(
                event,
                CatalogTrackingInfo(catalogParameter.template.pageTypeLabel())
            )
        )
    }

    /**
     * isExpressBuy is always true here; the position is whatever index the caller passes.
     */
    fun toPositionInfo(index: Int,
                       parameter: CatalogFragmentParameter): ProductTrackingInfo = ProductTrackingInfo(
        homeTrackingInfo = parameter.trackingInfo,
        saleParameter = parameter.saleParameter,
        isExpressBuy = true,
        productPosition = index,
        catalogTrackingInfo = CatalogTrackingInfo(parameter.template.pageTypeLabel()))

    fun toProductInfo(product: CatalogItem.ProductItem,
                      reason: String?,
                      catalogParameter: CatalogFragmentParameter,
                      products: List<CatalogItem>): ProductInfo {
        // The tracked position is the product's index among ProductItems only, ignoring banners,
        // headers and dividers; indexOf compares by equality and gives -1 if the product is not in
        // the list.
        val filterList = products.filterIsInstance<CatalogItem.ProductItem>()
        return ProductInfo(
            id = product.id,
            pricing = product.pricing,
            imageUrl = product.medias.first().url,
            title = product.name,
            saleLogoUrl = reason,
            trackingInfo = toPositionInfo(filterList.indexOf(product), catalogParameter)
        )
    }

    /**
     * The logo is null when the parameter has no saleMedia.
     */
    fun toSelectionInfo(parameter: CatalogFragmentParameter): SalesInfo = SalesInfo(
        salesLogoUrl = parameter.saleMedia?.saleLogoUrl,
        salesDescription = parameter.saleParameter.description,
        salesName = parameter.saleParameter.name
    )

    /**
     * The Set is turned into a List in the set's own iteration order, and that list is the product
     * sequence passed on to the details screen.
     */
    fun toFlashSalesRequest(product: CatalogItem.ProductItem,
                            catalogParameter: CatalogFragmentParameter,
                            productIds: Set<String>): NavigationFlow.Product = NavigationFlow.Product(
        ProductDetailsContainerFragmentParameter(
            product.id,
            productIds.toList(),
            catalogParameter.saleMedia?.saleLogoUrl,
            catalogParameter.saleParameter,
            catalogParameter.trackingInfo,
            catalogTrackingInfo = CatalogTrackingInfo(catalogParameter.template.pageTypeLabel())
        )
    )
}
