/*
 * Builds the retrofit service interfaces used by the loyalty remote sources from a caller-supplied
 * Retrofit instance.
 */
package com.dornero.premium.data.remote

import retrofit2.Retrofit

internal abstract class ServiceFactory {

    internal companion object ServiceCreator {
        @JvmStatic
        fun createLoyaltyService(retrofit: Retrofit): LoyaltyService {
            return retrofit.create(LoyaltyService::class.java)
        }

        @JvmStatic
        fun createCartService(retrofit: Retrofit): CartService {
            return retrofit.create(CartService::class.java)
        }

        @JvmStatic
        fun createCheckoutService(retrofit: Retrofit): CheckoutService {
            return retrofit.create(CheckoutService::class.java)
        }
    }
}
