/*
 * Dagger provider for AuthenticationService; because Retrofit arrives as Lazy, it is only obtained
 * when this provider runs and calls get().
 */
package com.garrinia.features.userengagement.login.ui.di

import com.garrinia.features.userengagement.login.data.service.AuthenticationService
import dagger.Lazy
import dagger.Provides
import retrofit2.Retrofit

object AuthenticationServiceModule {

    @Suppress("unused")
    @Provides
    @JvmStatic
    fun provideAuthenticationService(retrofit: Lazy<Retrofit>): AuthenticationService =
        retrofit.get().create(AuthenticationService::class.java)
}
