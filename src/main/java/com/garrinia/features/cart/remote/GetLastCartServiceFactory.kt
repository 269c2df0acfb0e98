/*
 * Creates the Retrofit implementation of GetLastCartService through a companion method that Java
 * sees as static.
 */
package com.garrinia.features.cart.remote

import retrofit2.Retrofit

internal abstract class GetLastCartServiceFactory {
  companion object {
    @JvmStatic
    fun createService(retrofit: Retrofit): GetLastCartService = retrofit.create(GetLastCartService::class.java)
  }
}
