/*
 * Domain entry point for loading a product's options; it adds no logic and forwards the product id
 * to the repository, returning its Single.
 */
package com.dornero.productselection.domain

import com.dornero.productselection.domain.entity.ProductOption
import com.dornero.productselection.domain.repository.ProductOptionsRepository
import io.reactivex.Single

class ProductOptionsUseCase(
    private val optionsRepository: ProductOptionsRepository
) {

    fun getProductOptions(productId: String): Single<List<ProductOption>> {
        return optionsRepository.getProductOptions(productId)
    }
}
