/*
 * Adds one item to the cart and wraps the reply in an AddToCartResult. addToCart picks the path by
 * item kind. Flash-sale items go to the new cart interactor when the A/B check enables it, and
 * otherwise to the server-side repository. Marketplace items go to the offer handler.
 */
package com.garrinia.features.cart.wrapper

import com.dornero.cart.interaction.domain.AddItemsToCartInteractor
import com.dornero.cart.interaction.domain.model.CartItemInteractionData
import com.garrinia.features.cart.AddProductOfferHandler
import com.garrinia.features.cart.CartRepository2
import com.garrinia.features.cart.wrapper.AddToCartItem.FlashSaleItem
import com.garrinia.features.cart.wrapper.AddToCartItem.MarketPlaceItem
import com.garrinia.manager.abtesting.CartAbTestChecker
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle

class AddToCartWrapperInteractor(
    private val addItemsToCartInteractor: AddItemsToCartInteractor,
    private val newOrderPipeEnabledProvider: CartAbTestChecker,
    private val serverSideCartModifier: CartRepository2,
    private val marketPlaceAddToCartInteractor: AddProductOfferHandler,
) {

    /**
     * The when covers every subtype of the sealed class, so a new item subtype will not compile
     * until it gets a branch here.
     */
    fun addToCart(item: AddToCartItem): Single<AddToCartResult> {
        return when (item) {
            is FlashSaleItem -> handleFlashSaleAddToCart(item)
            is MarketPlaceItem -> handleMarketPlaceAddToCart(item)
        }
    }

    private fun handleFlashSaleAddToCart(item: FlashSaleItem): Single<AddToCartResult> {
        // The flag is read when this method is called, not at subscription, so a later change does
        // not alter a Single that was already built.
        return if (newOrderPipeEnabledProvider.isCartEnabled) {
            rxSingle {
                val data = CartItemInteractionData(
                    productId = item.productId.toString(),
                    quantity = item.quantity,
                )
                // This suspends inside rxSingle. Its return value becomes the Single's success,
                // and a thrown exception becomes the Single's error.
                addItemsToCartInteractor.addItems(data)
            }.map { AddToCartResult.NewCartResult(it) }
        } else {
            // Only this path sends productFamilyId. The new cart request carries just the product
            // id and quantity.
            serverSideCartModifier.addProductToCart(
                productId = item.productId,
                productFamilyId = item.productFamilyId,
                quantity = item.quantity,
            ).map { AddToCartResult.LegacyCartResult(it) }
        }
    }

    private fun handleMarketPlaceAddToCart(item: MarketPlaceItem): Single<AddToCartResult> =
        marketPlaceAddToCartInteractor.addProductOffer(
            item.offerId,
            item.productOfferId,
            item.version,
            item.quantity,
            item.catalogId,
            item.catalogType,
        ).map { AddToCartResult.MarketplaceResult(it) }
}
