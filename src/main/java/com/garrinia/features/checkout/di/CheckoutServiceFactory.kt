/*
 * Creates the Retrofit implementation of CheckoutService through one static companion function
 * that Java callers can reach directly.
 */
package com.garrinia.features.checkout.di

import com.garrinia.features.checkout.data.remote.CheckoutService
import retrofit2.Retrofit

internal abstract class CheckoutServiceFactory {

    companion object {
        @JvmStatic
        fun createCheckoutService(retrofit: Retrofit): CheckoutService = retrofit.create(CheckoutService::class.java)
    }
}
