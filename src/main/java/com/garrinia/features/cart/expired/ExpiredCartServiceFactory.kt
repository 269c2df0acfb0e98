/*
 * Builds the Retrofit implementation of ExpiredCartService from the given Retrofit instance.
 */
package com.garrinia.features.cart.expired

import retrofit2.Retrofit

internal object ExpiredCartServiceFactory {
  @JvmStatic
  fun createService(retrofit: Retrofit): ExpiredCartService =
    retrofit.create(ExpiredCartService::class.java)
}
