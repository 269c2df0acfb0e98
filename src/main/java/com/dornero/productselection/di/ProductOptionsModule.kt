/*
 * Builds the options API from a Retrofit instance that the caller supplies already configured;
 * Retrofit generates the interface implementation.
 */
package com.dornero.productselection.di

import com.dornero.productselection.data.ProductOptionsApi
import retrofit2.Retrofit

@Suppress("FunctionNaming")
abstract class ProductOptionsModule {

    companion object {
        fun createProductOptionsApi(frontendGateway: Retrofit): ProductOptionsApi {
            return frontendGateway.create(ProductOptionsApi::class.java)
        }
    }
}
