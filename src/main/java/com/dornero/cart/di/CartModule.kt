/*
 * Supplies Dagger with a singleton cart items service created from the shared Retrofit instance.
 */
package com.dornero.cart.di

import com.dornero.cart.data.remote.CartItemsService
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
abstract class CartModule {

    companion object {
        /**
         * Lives in the companion with JvmStatic so Dagger can call it statically, since the module
         * itself is abstract.
         */
        @Provides
        @Singleton
        @JvmStatic
        fun provideCartItemsService(retrofit: Retrofit): CartItemsService {
            return retrofit.create(CartItemsService::class.java)
        }
    }
}
