/*
 * Builds the PaymentService implementation from a given Retrofit instance, through a static
 * companion function that dependency wiring can call without an instance of this abstract class.
 */
package com.garrinia.payment.feature.di

import com.garrinia.payment.feature.data.remote.PaymentService
import retrofit2.Retrofit

internal abstract class PaymentServiceFactory {

    /**
     * # Exposed method
     *
     * Exposes paymentService created from retrofit.
     */
    companion object {
        @JvmStatic
        fun createPaymentService(retrofit: Retrofit): PaymentService {
            return retrofit.create(PaymentService::class.java)
        }
    }
}
