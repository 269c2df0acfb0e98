/*
 * Has the given Retrofit instance generate the RegistrationOptInsDataSource implementation for the
 * opt-in calls.
 */
package com.dornero.features.userengagement.welcome.data.di

import com.dornero.features.userengagement.welcome.data.RegistrationOptInsDataSource
import retrofit2.Retrofit

object RegistrationOptInsModule {

    /**
     * Lets Java callers call the provider as a static method.
     */
    @JvmStatic
    fun provideRegistrationOptInsDataSource(retrofitAuthenticatedDataHost: Retrofit): RegistrationOptInsDataSource =
        retrofitAuthenticatedDataHost.create(RegistrationOptInsDataSource::class.java)
}
