/*
 * Builds product detail links from a loaded product family. create stores the family in the shared
 * ProductFamilyRepository and puts only its id into the parameter, so the parcel carries the id
 * alone while the full family is kept in the repository. The two wrappers just forward to create
 * with fewer arguments.
 */
package com.garrinia.features.product.detail

import com.garrinia.datasource.ProductFamilyRepository
import com.garrinia.features.product.base.model.ProductDetailData
import com.garrinia.model.ArianeInfo
import com.garrinia.ws.model.ProductFamily
import com.garrinia.ws.model.ProductFamilySearch

object ProductDetailFactory {

    @Suppress("LongParameterList")
    @JvmStatic
    fun create(
        productDetailData: ProductDetailData,
        productFamily: ProductFamily,
        info: ArianeInfo? = null,
        isFromCrossSell: Boolean = false,
        filteredFamilies: List<ProductFamilySearch>? = null,
        fromCatalog: Boolean = false,
        fromPosition: Int = -1
    ): ProductDetailLink {
        // Runs on every call, even if the returned link is never launched.
        ProductFamilyRepository.getInstance().addProductFamily(productFamily)

        val parameter = ProductDetailActivityParameter(
            productFamilyId = productFamily.id,
            productDetailData = productDetailData,
            arianeInfo = info,
            filteredFamilies = filteredFamilies,
            isFromCrossSell = isFromCrossSell,
            fromCatalog = fromCatalog,
            fromPosition = fromPosition
        )

        return ProductDetailLink(parameter)
    }

    @JvmStatic
    fun createDefault(
        productDetailData: ProductDetailData,
        productFamily: ProductFamily,
        info: ArianeInfo?
    ): ProductDetailLink =
        create(productDetailData, productFamily, info)

    /**
     * Forwards six arguments by position, so fromPosition keeps its default of -1.
     */
    @JvmStatic
    fun createWithFilters(
        productDetailData: ProductDetailData,
        productFamily: ProductFamily,
        info: ArianeInfo?,
        isFromCrossSell: Boolean,
        filteredFamilies: List<ProductFamilySearch>?,
        fromCatalog: Boolean
    ): ProductDetailLink =
        create(
            productDetailData,
            productFamily,
            info,
            isFromCrossSell,
            filteredFamilies,
            fromCatalog
        )
}
