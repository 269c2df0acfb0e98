/*
 * Dagger module that builds ConfirmationService from the injected Retrofit; the provider sits in a
 * companion object with @JvmStatic so Dagger can call it statically.
 */
package com.dornero.confirmation.di

import com.dornero.confirmation.data.remote.ConfirmationService
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
abstract class ConfirmationModule {

    @Module
    companion object {
        @Provides
        @JvmStatic
        fun provideConfirmationService(retrofit: Retrofit): ConfirmationService =
            retrofit.create(ConfirmationService::class.java)

    }
}
