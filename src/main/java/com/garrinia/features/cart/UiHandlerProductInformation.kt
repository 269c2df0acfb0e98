/*
 * Bundles a cart operation result with its product, product family, detail data and quantity, so
 * they pass around together as one value.
 */
package com.garrinia.features.cart

import com.dornero.legacycart.abstraction.CartOperationResult
import com.garrinia.features.product.base.model.ProductDetailData
import com.garrinia.ws.model.Product
import com.garrinia.ws.model.ProductFamily

data class ProductInformation(
    val result: CartOperationResult,
    val product: Product,
    val productFamily: ProductFamily,
    val productDetailData: ProductDetailData,
    val quantity: Int
)
