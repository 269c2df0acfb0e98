/*
 * Adds a flash sale item through the cart wrapper interactor and maps each emitted result with
 * AddToCartResultMapper.
 */
package com.dornero.flashsales.ui.domain

import com.dornero.flashsales.core.AddToFSCartUseCase
import com.dornero.flashsales.core.entity.CartVariant
import com.garrinia.features.cart.wrapper.AddToCartItem
import com.garrinia.features.cart.wrapper.AddToCartWrapperInteractor
import io.reactivex.Single

class AddToFsCartUseCaseImpl(
    private val wrapperInteractor: AddToCartWrapperInteractor,
    private val mapper: AddToCartResultMapper
) : AddToFSCartUseCase {

    /**
     * The productId argument becomes productFamilyId and optionId becomes productId; both go
     * through toInt, so a non-numeric string such as "12a" throws NumberFormatException
     * synchronously, before any Single is returned.
     */
    override fun addToCart(
        optionId: String,
        quantity: Int,
        productId: String
    ): Single<CartVariant> =
        wrapperInteractor.addToCart(
            AddToCartItem.FlashSaleItem(
                productFamilyId = productId.toInt(),
                productId = optionId.toInt(),
                quantity = quantity
            )
        ).map { mapper.mapCart(it) }
}
