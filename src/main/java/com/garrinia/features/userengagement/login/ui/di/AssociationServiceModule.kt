/*
 * Dagger provider that builds the AssociationService Retrofit interface from the injected
 * Retrofit; @JvmStatic exposes it as a static method for generated code.
 */
package com.garrinia.features.userengagement.login.ui.di

import com.garrinia.features.userengagement.login.data.service.AssociationService
import dagger.Provides
import retrofit2.Retrofit

object AssociationServiceModule {

    @Suppress("unused")
    @Provides
    @JvmStatic
    fun provideAssociationService(retrofit: Retrofit): AssociationService =
        retrofit.create(AssociationService::class.java)
}
