/*
 * Refreshes the stored cart, and falls back to the mktCart request when the cart response has no
 * data. The fetch runs on the io scheduler. On the main thread the result then replaces or clears
 * the session cart, and a cart update broadcast goes out; callers see only completion or the
 * error.
 */
package com.garrinia.features.cart.service

import android.content.Context
import com.garrinia.datasource.CartSessionManager
import com.garrinia.features.base.ToolbarBaseActivity
import com.garrinia.features.cart.CartProvidingService
import com.garrinia.model.Cart
import com.garrinia.ws.result.cart.GetCartResult
import io.reactivex.SingleSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Completable
import io.reactivex.Single

internal class CartRefresher(
  private val context: Context,
  private val localCartInfoModifier: CartSessionManager,
  private val cartProvidingService: CartProvidingService
) {

  fun refreshCart(): Completable = cartProvidingService.cart
    .flatMap(::resolveCart)
    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
    .observeOn(AndroidSchedulers.mainThread())
    .doOnSuccess(::applyCartResult)
    .ignoreElement()

  private fun resolveCart(result: GetCartResult): SingleSource<GetCartResult> =
    if (result.datas == null) cartProvidingService.mktCart else Single.just(result)

  private fun applyCartResult(result: GetCartResult) = storeCart(result.datas)

  private fun storeCart(cart: Cart?) {
    if (cart != null) {
      localCartInfoModifier.updateCart(cart)
    } else {
      localCartInfoModifier.clearCart()
    }
    ToolbarBaseActivity.sendCartUpdateBroadcast(context)
  }
}
