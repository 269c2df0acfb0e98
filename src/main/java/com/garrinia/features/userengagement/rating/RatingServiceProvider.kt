/*
 * Builds the Retrofit implementation of RatingService, resolving the lazy Retrofit instance only
 * when this provider is called.
 */
package com.garrinia.features.userengagement.rating

import com.garrinia.ws.service.RatingService
import dagger.Lazy
import retrofit2.Retrofit

internal object RatingServiceProvider {

    @JvmStatic
    fun provideRatingService(retrofit: Lazy<Retrofit>): RatingService {

        return retrofit.get().create(RatingService::class.java)
    }
}
