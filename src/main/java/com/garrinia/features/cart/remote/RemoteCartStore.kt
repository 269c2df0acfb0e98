/*
 * Implements CartRemoteStore by fetching the last cart remotely and unwrapping LastCart from the
 * LastCartResult response. Dagger's Lazy creates the service only on the first getLastCart call.
 */
package com.garrinia.features.cart.remote

import com.garrinia.features.cart.data.CartRemoteStore
import com.garrinia.features.cart.domain.model.LastCart
import com.garrinia.features.cart.remote.model.LastCartResult
import dagger.Lazy
import io.reactivex.Single

internal class RemoteCartStore(
  private val getLastCartService: Lazy<GetLastCartService>
) : CartRemoteStore {

  override fun getLastCart(refresh: Boolean): Single<LastCart> =
    getLastCartService.get().fetchLastCart(refresh).map(::toLastCart)

  private companion object {
    fun toLastCart(cartResult: LastCartResult) = cartResult.lastCart
  }
}
