/*
 * Wires the cart data layer: CartDataStore is built from the two cart DAOs, and both
 * CartDataSource and the singleton CartSessionManager wrap a CartDataStore with the Context.
 */
package com.garrinia.app.injection

import android.content.Context
import com.garrinia.datasource.CartDao
import com.garrinia.datasource.CartDataSource
import com.garrinia.datasource.CartDataStore
import com.garrinia.datasource.CartDetailDao
import com.garrinia.datasource.CartSessionManager
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class CartModule {

    @Provides
    fun provideCartRepository(context: Context, cartDataStore: CartDataStore):
            CartDataSource = CartDataSource(cartDataStore, context)

    @Provides
    fun provideCartDataStore(cartDao: CartDao, cartDetailDao: CartDetailDao):
            CartDataStore = CartDataStore(cartDao, cartDetailDao)

    /**
     * Only this binding is scoped; because provideCartDataStore is unscoped, each CartDataSource
     * may hold a different store instance than this manager.
     */
    @Provides
    @Singleton
    fun provideCartSyncService(context: Context, cartDataStore: CartDataStore) =
        CartSessionManager(context, cartDataStore)
}
