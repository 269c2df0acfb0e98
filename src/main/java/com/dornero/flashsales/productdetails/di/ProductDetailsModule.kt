/*
 * Builds the product-details API client by having the supplied Retrofit instance generate an
 * implementation of the interface.
 */
package com.dornero.flashsales.productdetails.di

import com.dornero.flashsales.productdetails.data.ProductDetailsApi
import retrofit2.Retrofit

abstract class ProductDetailsModule {

    companion object {

        fun createProductDetailsApi(retrofit: Retrofit): ProductDetailsApi = retrofit.create(ProductDetailsApi::class.java)
    }
}
