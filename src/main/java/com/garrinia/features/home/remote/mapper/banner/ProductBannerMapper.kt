/*
 * Turns a product sub-module banner fragment into a ProductBanner, or returns null when the
 * fragment is not the AsProductBannerV2 variant.
 */
package com.garrinia.features.home.remote.mapper.banner

import com.garrinia.features.home.domain.model.ProductBanner
import com.garrinia.navigation.fragment.ProductBannerV2
import com.garrinia.navigation.fragment.ProductSubModuleV2

class ProductBannerMapper {

    /**
     * Unlike the other banner mappers, this one reads id, price, retail price and the redirect
     * chain without null fallbacks. Only the name and the redirect link default to empty strings.
     * imageUrl stays null when there is no image.
     */
    fun mapProductBanner(productBanner: ProductSubModuleV2.Banner): ProductBanner? =
        (productBanner.fragments.productBannerV2 as? ProductBannerV2.AsProductBannerV2)?.run {
            ProductBanner(
                businessUnitId = businessUnit(),
                discount = discount(),
                id = id().toLong(),
                imageUrl = image()?.url(),
                operationCode = operationCode(),
                operationId = operationId(),
                price = price().toDouble(),
                productName = name() ?: "",
                redirectLink = redirect().fragments().redirect().link ?: "",
                retailPrice = retailPrice().toDouble(),
                sectorId = saleSectorId(),
                subSectorId = saleSubSectorId()
            )
        }
}
