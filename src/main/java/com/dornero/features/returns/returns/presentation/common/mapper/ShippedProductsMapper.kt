/*
 * Copies shipped quantity, delivery mode and parcel identifiers from the domain ShippedProducts
 * into its presentation model, without transforming any of them.
 */
package com.dornero.features.returns.returns.presentation.common.mapper

import com.dornero.features.returns.returns.domain.model.ShippedProducts
import com.dornero.features.returns.returns.presentation.common.model.ShippedProductsPresentation

class ShippedProductsMapper {

    fun toPresentation(shippedProducts: ShippedProducts): ShippedProductsPresentation =
        ShippedProductsPresentation(
            shippedQuantity = shippedProducts.shippedQuantity,
            deliveryMode = shippedProducts.deliveryMode,
            parcelsIdentifiers = shippedProducts.parcelsIdentifiers
        )
}
