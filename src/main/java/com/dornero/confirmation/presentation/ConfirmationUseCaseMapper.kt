/*
 * Turns RequestResult values for a confirmation and its transaction into view states. For a
 * successful confirmation, CartMapper first produces generic cart elements and shipping fees, then
 * buildCartElements rewrites delivery and product elements into confirmation-specific items. Which
 * rewrite applies depends on ConfirmationRules.isEligible, evaluated from the group count and
 * whether vbiGroup has items; the same inputs also set isMultipleGroups on the state.
 */
package com.dornero.confirmation.presentation

import com.dornero.confirmation.abstraction.dto.Confirmation
import com.dornero.confirmation.abstraction.dto.Transaction
import com.dornero.confirmation.ui.ConfirmationViewState
import com.dornero.confirmation.ui.TransactionViewState
import com.dornero.confirmation.ui.model.CartModel
import com.dornero.confirmation.ui.model.DeliveryInformationItemConfirmation
import com.dornero.confirmation.ui.model.VbiHeaderItemConfirmation
import com.dornero.orderpipe.abstraction.dto.CartElement
import com.dornero.orderpipe.abstraction.dto.CartItemGroup
import com.dornero.orderpipe.abstraction.dto.DeliveryType
import com.dornero.orderpipe.abstraction.dto.VbiGroup
import com.dornero.orderpipe.common.adapter.product.model.DeliveryInformationItem
import com.dornero.orderpipe.common.adapter.product.model.ProductCartElement
import com.dornero.orderpipe.common.mapper.CartMapper
import com.garrinia.core.request.RequestResult
import javax.inject.Inject

internal class ConfirmationUseCaseMapper @Inject constructor(
    private val cartItemPairMapper: CartMapper
) {
    private fun Confirmation.toConfirmationModel(): CartModel {
        // Same two inputs as isMultipleGroups in toConfirmationState; a null and an empty item
        // list both count as no items.
        val isNewLookId =
            ConfirmationRules.isEligible(groups.size, vbiGroup.items.isNullOrEmpty().not())

        // The anomaly inputs are fixed to false and null here, and the mapper returns the element
        // list paired with the shipping fees.
        val (cartItems: List<CartElement>, shippingFees) = cartItemPairMapper.buildCartElements(
            cartItemGroups = groups,
            vbiGroup = vbiGroup,
            giftProduct = loyaltyCartProduct,
            hasUndeliverableAnomaly = false,
            deliveryAnomaly = null,
            shippingFeeMode = priceBreakdown.shippingFeeType,
            priceBreakdown = priceBreakdown,
            priceBreakdownMetadata = priceBreakdownMetadata
        )
        return CartModel(
            cartItems = buildCartElements(
                cartElements = cartItems,
                isNewLookId = isNewLookId,
                cartItemGroups = groups,
                vbiGroup = vbiGroup
            ),
            shippingFees = shippingFees,
            totalSavings = priceBreakdown.totalSaving,
            totalAmount = priceBreakdown.totalAmount,
            totalAmountDiscount = priceBreakdown.totalProductAmountDiscount,
            subtotal = priceBreakdown.subtotal,
            totalMsrp = priceBreakdown.totalMsrp
        )
    }

    /**
     * Builds a new list in input order; only DeliveryInformationItem and ProductCartElement are
     * replaced or dropped, and every other element passes through unchanged.
     */
    private fun buildCartElements(
        cartElements: List<CartElement>,
        isNewLookId: Boolean,
        cartItemGroups: List<CartItemGroup>,
        vbiGroup: VbiGroup
    ): MutableList<CartElement> {
        val modifiedCardElements: MutableList<CartElement> = mutableListOf()
        cartElements.forEach { cartElement ->
            if (isNewLookId) {
                // Here each input element yields exactly one output element, and a product element
                // becomes a header whose subtotal is the whole vbiGroup total rather than anything
                // read from that element.
                modifiedCardElements.add(
                    when (cartElement) {
                        is DeliveryInformationItem -> {
                            // Precondition: each delivery element's groupId must exist in
                            // cartItemGroups, otherwise !! throws NullPointerException; if ids
                            // repeat, the first group wins.
                            val cartItemGroup =
                                cartItemGroups.firstOrNull { it.groupId == cartElement.groupId }!!
                            // cartAmount excludes the delivery fee, e.g. totalAmount 30.0 with
                            // deliveryFee 5.0 gives 25.0.
                            DeliveryInformationItemConfirmation(
                                groupId = cartElement.groupId,
                                deliveryDates = cartElement.deliveryDates,
                                cartAmount = cartItemGroup.totalAmount - cartItemGroup.deliveryFee
                            )
                        }
                        is ProductCartElement -> VbiHeaderItemConfirmation(
                            subtotal = vbiGroup.totalAmount
                        )
                        else -> cartElement
                    }
                )
            } else {
                // Delivery elements are dropped in this branch, so the output can be shorter than
                // the input, and product headers keep their default values.
                when (cartElement) {
                    // Delivery group items are left out of this layout
                    is DeliveryInformationItem -> Unit
                    is ProductCartElement -> {
                        modifiedCardElements.add(
                            VbiHeaderItemConfirmation()
                        )
                    }
                    else -> modifiedCardElements.add(cartElement)
                }
            }
        }
        return modifiedCardElements
    }

    /**
     * Only Loading and Succeeded are handled; any other RequestResult, errors included, becomes
     * Idle, so there is no separate error state.
     */
    fun toConfirmationState(response: RequestResult<Confirmation>): ConfirmationViewState {
        return when (response) {
            is RequestResult.Loading -> ConfirmationViewState.Loading
            is RequestResult.Succeeded ->
                ConfirmationViewState.Success(
                    data = response.data,
                    cart = response.data.toConfirmationModel(),
                    isMultipleGroups = ConfirmationRules.isEligible(
                        response.data.groups.size,
                        response.data.vbiGroup.items.isNullOrEmpty().not()
                    ),
                    isHomeDelivery = response.data.address.deliveryType == DeliveryType.HOME_DELIVERY
                )
            else -> ConfirmationViewState.Idle
        }
    }

    /**
     * Same mapping without cart building: Succeeded wraps the transaction as-is and anything
     * besides Loading becomes Idle.
     */
    fun toTransactionState(response: RequestResult<Transaction>): TransactionViewState {
        return when (response) {
            is RequestResult.Loading -> TransactionViewState.Loading
            is RequestResult.Succeeded -> TransactionViewState.Success(data = response.data)
            else -> TransactionViewState.Idle
        }
    }
}
