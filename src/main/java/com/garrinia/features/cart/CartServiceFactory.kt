/*
 * Creates the cart's Retrofit service interfaces from a Retrofit instance that the caller
 * supplies, and builds a CartRepository2 from dependencies the caller already holds. Each of the
 * four service methods delegates to Retrofit.create, so the base URL, converters and call adapters
 * all come from the instance passed in. createCartManager needs a CartModificationService and a
 * CartAddressService, and the matching methods here can supply both.
 */
package com.garrinia.features.cart

import android.content.Context
import com.garrinia.datasource.CartDataSource
import com.garrinia.datasource.CartSessionManager
import com.garrinia.features.purchase.network.service.CartAddressService
import com.garrinia.features.purchase.network.service.MemberAddressService
import com.garrinia.ws.callbacks.cart.CartModificationService
import retrofit2.Retrofit

object CartServiceFactory {
    @JvmStatic
    fun createMemberAddressService(retrofit: Retrofit): MemberAddressService {
        return retrofit.create(MemberAddressService::class.java)
    }

    @JvmStatic
    fun createCartAddressService(retrofit: Retrofit): CartAddressService {
        return retrofit.create(CartAddressService::class.java)
    }

    @JvmStatic
    fun createCartProvidingService(retrofit: Retrofit): CartProvidingService {
        return retrofit.create(CartProvidingService::class.java)
    }

    @JvmStatic
    fun createCartModificationService(retrofit: Retrofit): CartModificationService {
        return retrofit.create(CartModificationService::class.java)
    }

    /**
     * Each dependency is forwarded unchanged to CartRepository2 in the same order, so the caller owns
     * all of them.
     */
    @JvmStatic
    fun createCartManager(
        context: Context,
        cartDataSource: CartDataSource,
        localCartModifier: CartSessionManager,
        cartModificationService: CartModificationService,
        cartAddressService: CartAddressService
    ): CartRepository2 {
        return CartRepository2(
            context,
            cartDataSource,
            localCartModifier,
            cartModificationService,
            cartAddressService
        )
    }
}
