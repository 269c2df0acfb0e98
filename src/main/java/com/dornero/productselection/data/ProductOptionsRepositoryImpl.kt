/*
 * Implements the domain options repository by handing each request straight to the API and
 * returning its Single unchanged, errors included.
 */
package com.dornero.productselection.data

import com.dornero.productselection.domain.entity.ProductOption
import com.dornero.productselection.domain.repository.ProductOptionsRepository
import io.reactivex.Single

internal class ProductOptionsRepositoryImpl(
    private val optionsApi: ProductOptionsApi
) : ProductOptionsRepository {

    override fun getProductOptions(productId: String): Single<List<ProductOption>> {
        return optionsApi.getProductOptions(productId)
    }
}
