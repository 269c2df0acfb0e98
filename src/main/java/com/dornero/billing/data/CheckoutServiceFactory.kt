/*
 * Turns a supplied Retrofit instance into the checkout service implementation, using that
 * instance's configured base URL, client and converters.
 */
package com.dornero.billing.data

import com.dornero.billing.data.remote.CheckoutService
import retrofit2.Retrofit

internal abstract class CheckoutServiceFactory {
    companion object {
        @JvmStatic
        fun createCheckoutService(retrofit: Retrofit): CheckoutService {
            return retrofit.create(CheckoutService::class.java)
        }
    }
}
