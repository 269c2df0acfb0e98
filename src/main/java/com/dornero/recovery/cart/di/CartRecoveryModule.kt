/*
 * Dagger module that provides the recovery service by having the injected Retrofit instance build
 * an implementation of the CartRecoveryService interface.
 */
package com.dornero.recovery.cart.di

import com.dornero.recovery.cart.data.remote.CartRecoveryService
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
abstract class CartRecoveryModule {


    companion object Factory {
        @JvmStatic
        @Provides
        fun create(retrofit: Retrofit): CartRecoveryService =
            retrofit.create(CartRecoveryService::class.java)
    }

}
