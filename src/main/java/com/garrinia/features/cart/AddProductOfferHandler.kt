/*
 * Adds a product offer to the cart through the marketplace service and, when that call succeeds
 * with a cart in its payload, marks the cart as a marketplace cart and saves it through the
 * session manager. The quantity is fixed per handler when it is built, so every call sends the
 * same amount.
 */
package com.garrinia.features.cart

import com.garrinia.datasource.CartSessionManager
import com.garrinia.model.Cart
import com.garrinia.ws.result.cart.GetCartResult
import com.garrinia.ws.service.AddProductOfferParams
import com.garrinia.ws.service.MarketplaceRetrofitService
import io.reactivex.Single

class AddProductOfferHandler(
    private val marketplaceRetrofitService: MarketplaceRetrofitService,
    private val localCartModifier: CartSessionManager,
    private val quantity: Int
) {

    fun addProductOffer(
        productTrackingCode: String?,
        offerCode: String?,
        operationId: Int,
        productId: Int,
        productFamilyId: Int,
        companyId: Int
    ): Single<GetCartResult> {
        // AddProductOfferParams takes companyId before productFamilyId, which is the reverse of
        // this method's parameter order.
        return marketplaceRetrofitService
            .addProductOffer(
                AddProductOfferParams(
                    productTrackingCode,
                    offerCode,
                    operationId,
                    productId,
                    quantity,
                    companyId,
                    productFamilyId
                )
            )
            .doOnSuccess { result -> updateCartAsMarketplace(result) }
    }

    companion object {

        /**
         * Being an extension on the handler lets the companion reach localCartModifier, and a
         * result whose datas is null leaves the local cart untouched.
         */
        private fun AddProductOfferHandler.updateCartAsMarketplace(result: GetCartResult) {
            val cart: Cart? = result.datas
            cart?.let {
                // Set before updateCart so that the stored cart carries the flag.
                it.isMarketplace = true
                localCartModifier.updateCart(it)
            }
        }
    }
}
