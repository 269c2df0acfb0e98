/*
 * Fetches cart details and mirrors them into the local cart session. The fetch runs on the io
 * scheduler, and doOnSuccess saves the detail on the main thread before subscribers receive the
 * result.
 */
package com.garrinia.features.cart.service

import com.garrinia.datasource.CartSessionManager
import com.garrinia.features.cart.CartProvidingService
import com.garrinia.model.CartDetail
import com.garrinia.ws.result.cart.GetCartDetailsResult
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Single

internal class CartDetailsSync(
  private val localCartInfoModifier: CartSessionManager,
  private val cartProvidingService: CartProvidingService
) {

  fun fetchCartDetails(): Single<GetCartDetailsResult> =
    cartProvidingService.cartDetails
      .subscribeOn(io.reactivex.schedulers.Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .doOnSuccess(::onCartDetailsFetched)

  private fun onCartDetailsFetched(result: GetCartDetailsResult) =
    saveCartDetail(result.cartDetail)

  /**
   * apply returns the non-null detail it saved, so the elvis falls through to clearCart only when
   * cartDetail is null.
   */
  private fun saveCartDetail(cartDetail: CartDetail?) =
    cartDetail?.apply(localCartInfoModifier::saveCartDetail)
      ?: localCartInfoModifier.clearCart()

}
