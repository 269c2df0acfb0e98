/*
 * Turns an expired cart and a release mode into the tracking entities for the recovery page and
 * the checkout button, pulling item fields out as parallel lists and turning the mode into a
 * readable label.
 */
package com.dornero.recovery.cart.presentation.tracking

import com.dornero.recovery.cart.ReleaseMode
import com.dornero.recovery.cart.presentation.tracking.entity.CartRecoveryPageEntity
import com.dornero.recovery.cart.presentation.tracking.entity.GoToCheckoutEntity
import com.dornero.orderpipe.abstraction.dto.CartStatus

class CartRecoveryMapper {

    /**
     * Each list helper maps itemList in its own order, so index i in every list refers to the same
     * item; a null recoverableItems or itemList gives an empty list.
     */
    fun campaignCodes(expiredCart: CartStatus.ExpiredCart) = expiredCart.recoverableItems?.itemList?.map { it.campaignCode } ?: listOf()

    fun productFamilyIds(expiredCart: CartStatus.ExpiredCart) = expiredCart.recoverableItems?.itemList?.map { it.productFamilyId } ?: listOf()

    fun productIds(expiredCart: CartStatus.ExpiredCart) = expiredCart.recoverableItems?.itemList?.map { it.productId } ?: listOf()

    fun itemNames(expiredCart: CartStatus.ExpiredCart) = expiredCart.recoverableItems?.itemList?.map { it.itemName } ?: listOf()

    /**
     * The when is exhaustive, so a new ReleaseMode value fails to compile until it gets a label;
     * HARD gives "Hard Choice".
     */
    fun choiceTypeLabel(choiceType: ReleaseMode) =
        when (choiceType) {
            ReleaseMode.HARD -> "Hard Choice"
            ReleaseMode.SOFT -> "Soft Choice"
        }


    fun goToCheckoutEntity(selectedProductsSize: Int, choiceType: ReleaseMode) =
        GoToCheckoutEntity(
            selectedProductsSize = selectedProductsSize,
            recoveryType = choiceTypeLabel(choiceType)
        )

    /**
     * A null totalUnits is reported as 0.
     */
    fun recoveryPageEntity(
        cartDomain: CartStatus.ExpiredCart,
        choiceType: ReleaseMode
    ) = CartRecoveryPageEntity(
        totalUnits = cartDomain.totalUnits ?: 0,
        products = itemNames(cartDomain),
        productIds = productIds(cartDomain),
        productFamilyIds = productFamilyIds(cartDomain),
        campaignCodes = campaignCodes(cartDomain),
        recoveryType = choiceTypeLabel(choiceType)
    )
}
