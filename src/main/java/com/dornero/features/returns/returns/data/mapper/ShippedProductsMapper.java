/*
 * Converts ShippedProductsData into the domain ShippedProducts, replacing every null with a
 * default so that callers never receive null, even for a null input.
 */
package com.dornero.features.returns.returns.data.mapper;

import com.dornero.features.returns.returns.data.model.ShippedProductsData;
import com.dornero.features.returns.returns.domain.model.ShippedProducts;

public final class ShippedProductsMapper {
    public final ShippedProducts mapShippedProducts(ShippedProductsData shippedProductsData) {
        ShippedProducts shippedProducts = null;
        if (shippedProductsData != null) {
            // A null shipped quantity or delivery mode becomes 0, and null parcel identifiers
            // become an empty list. For example, quantity 3 with a null mode and null parcels maps
            // to (3, 0, []).
            shippedProducts = new ShippedProducts(shippedProductsData.getShippedQuantity() == null ? 0 : shippedProductsData.getShippedQuantity(),
                    shippedProductsData.getDeliveryMode() == null ? 0 : shippedProductsData.getDeliveryMode(),
                    shippedProductsData.getParcelsIdentifiers() == null ? kotlin.collections.CollectionsKt.emptyList() : shippedProductsData.getParcelsIdentifiers());
        }
        return shippedProducts == null ? new ShippedProducts(0, 0, kotlin.collections.CollectionsKt.emptyList()) : shippedProducts;
    }
}
