package com.dornero.cart.interaction.di

import com.dornero.cart.interaction.data.remote.CartService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import retrofit2.Retrofit

/**
 * Hilt module.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class CartServiceModule {
    /**
     * The provider lives in a companion with JvmStatic so Hilt can call it as a static method from
     * the abstract module.
     */
    companion object {
        /**
         * Builds the retrofit interface used to call the cart server.
         */
        @Provides
        @JvmStatic
        fun provideCartService(retrofit: Retrofit): CartService =
            retrofit.create(CartService::class.java)
    }
}
