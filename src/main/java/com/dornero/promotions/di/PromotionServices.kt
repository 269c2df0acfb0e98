/*
 * Exposes static factories that let a supplied Retrofit instance generate implementations of the
 * checkout and summary promotion service interfaces, so the dependency graph can provide them.
 */
package com.dornero.promotions.di

import com.dornero.promotions.data.remote.CheckoutPromotionService
import com.dornero.promotions.data.remote.SummaryPromotionService
import retrofit2.Retrofit

abstract class PromotionServices {

    companion object {
        @JvmStatic
        fun createCheckoutService(retrofit: Retrofit): CheckoutPromotionService {
            return retrofit.create(CheckoutPromotionService::class.java)
        }

        @JvmStatic
        fun createSummaryService(retrofit: Retrofit): SummaryPromotionService {
            return retrofit.create(SummaryPromotionService::class.java)
        }
    }
}
