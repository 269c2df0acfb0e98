/*
 * Gives callers one entry point for loading an item's product details, forwarding the item ID to
 * the repository and returning its Single unchanged.
 */
package com.dornero.flashsales.productdetails.domain

import com.dornero.flashsales.productdetails.domain.entity.ProductDetails
import com.dornero.flashsales.productdetails.domain.repository.ProductDetailsRepository
import io.reactivex.Single

class GetProductDetailsUseCase(
    private val repository: ProductDetailsRepository
) {

    fun getProductDetails(itemId: String): Single<ProductDetails> = repository.fetchProductDetails(itemId)
}
