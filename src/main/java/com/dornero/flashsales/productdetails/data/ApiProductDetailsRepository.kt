/*
 * Implements the product-details repository contract by passing each request straight to the
 * network API.
 */
package com.dornero.flashsales.productdetails.data

import com.dornero.flashsales.productdetails.domain.entity.ProductDetails
import com.dornero.flashsales.productdetails.domain.repository.ProductDetailsRepository
import io.reactivex.Single

class ApiProductDetailsRepository(
    private val api: ProductDetailsApi
) : ProductDetailsRepository {

    /**
     * Returns the API's Single unchanged, with no caching or mapping.
     */
    override fun fetchProductDetails(itemId: String): Single<ProductDetails> = api.getProductDetails(itemId)
}
