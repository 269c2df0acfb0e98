package com.garrinia.features.home.remote

import retrofit2.Retrofit

/**
 * Holds only the static TravelApi builder.
 */
abstract class TravelApiFactory {

    companion object {

        /**
         * Creates a [TravelApi] with the desired [retrofit] instance.
         */
        @JvmStatic
        fun createTravelApi(retrofit: Retrofit): TravelApi = retrofit.create(TravelApi::class.java)
    }
}
