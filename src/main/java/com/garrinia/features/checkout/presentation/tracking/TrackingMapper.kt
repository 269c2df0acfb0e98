/*
 * Turns checkout data into the CheckoutTrackingModel sent with the checkout page-view event.
 * buildCartInfo flattens the cart products into parallel lists, and buildPromotionInfo does the
 * same for the selected promotions. These lists are combined with the cart totals, the delivery
 * flags and a promotion display flag computed by the injected PromotionStateFactory. A separate
 * method pulls campaign codes out of a CartModel. The only state is a date format fixed at
 * construction and reused on each call.
 */
package com.garrinia.features.checkout.presentation.tracking

import com.dornero.cart.interaction.ext.DateUtils2
import com.dornero.orderpipe.abstraction.dto.CartItemGroup
import com.dornero.orderpipe.abstraction.dto.CartProduct
import com.dornero.orderpipe.abstraction.dto.ItemViewType
import com.dornero.orderpipe.abstraction.dto.Promotion
import com.dornero.orderpipe.abstraction.dto.PromotionStatusType
import com.dornero.orderpipe.abstraction.dto.VbiGroup
import com.dornero.orderpipe.common.ext.displayName
import com.dornero.promotion.presentation.PromotionStateFactory
import com.dornero.promotion.ui.PromotionViewState
import com.garrinia.features.checkout.abstraction.dto.CheckoutData
import com.garrinia.features.checkout.presentation.tracking.model.AddressTrackingInfo
import com.garrinia.features.checkout.presentation.tracking.model.CartTrackingInfo
import com.garrinia.features.checkout.presentation.tracking.model.CheckoutTrackingModel
import com.garrinia.features.checkout.presentation.tracking.model.PromotionTrackingInfo
import com.garrinia.features.checkout.ui.model.CartModel
import com.garrinia.locale.LocaleManager

import java.text.SimpleDateFormat
import java.util.TimeZone

class TrackingMapper(
    private val promotionMapper: PromotionStateFactory,
    private val localeManager: LocaleManager,
) {

    /**
     * The pattern has no zone designator, so the GMT zone set here decides how any timestamp
     * handled with this format is read. The locale is read once, when the mapper is built, so a
     * later locale change does not affect it.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", localeManager.getCurrentLocale()).apply {
        timeZone = TimeZone.getTimeZone("GMT")
    }

    /**
     * Builds the cart, delivery and promotion sections from one CheckoutData. The cart lists
     * include VBI items. The promotion lists cover only SELECTED promotions, while the displayed
     * flag is computed from all of them.
     */
    fun buildCheckoutTrackingModel(checkoutData: CheckoutData): CheckoutTrackingModel {
        // Map CartInfo
        val cartInfoLists = buildCartInfo(checkoutData.cart.cartItems, checkoutData.cart.vbiItems)
        val operationCodes = cartInfoLists.operationCodes
        val itemNames = cartInfoLists.itemNames
        val productIds = cartInfoLists.productIds
        val productFamilyIds = cartInfoLists.productFamilyIds

        val cartId = checkoutData.cart.publicId
        val subtotal = checkoutData.cart.subtotal
        val subtotalBase = checkoutData.cart.subtotalBase
        // A campaignCount of 2 or more marks a multisale cart; 1 or 0 gives false.
        val isMultiSale = checkoutData.cart.campaignCount > 1
        val cartInfo = CartTrackingInfo(
            id = cartId,
            operationCodeQuantities = checkoutData.cart.campaignCount,
            operationCodes = operationCodes,
            totalItems = checkoutData.cart.totalUnits,
            subtotalBase = subtotalBase,
            subtotal = subtotal,
            itemNames = itemNames,
            productIds = productIds,
            productFamilyIds = productFamilyIds,
            expirationDate = DateUtils2.getSecondsUntilExpiration(checkoutData.cart.expirationDate, dateFormat),
            isMultiSale = isMultiSale,
            cartNature = checkoutData.cart.cartNature.displayName()
        )

        // Map DeliveryInfo
        val hasDeliveryAnomaly = checkoutData.cart.cartMetadata.hasDeliveryAnomaly
        // A missing pick-up point block is reported as pickup not allowed.
        val allowPickupPointDelivery = checkoutData.cart.cartDetail.pickUpPointInformation?.allowPickupPointDelivery ?: false
        val deliveryInfo = AddressTrackingInfo(
            hasDeliveryAnomaly = hasDeliveryAnomaly,
            allowPickupPointDelivery = allowPickupPointDelivery
        )

        // Map PromotionInfo
        val promotionInfoLists = buildPromotionInfo(checkoutData.promotions)
        val promotionTypes = promotionInfoLists.promotionTypes
        val promotionApplications = promotionInfoLists.promotionApplications
        val promotionCodeName = promotionInfoLists.promotionCodeName
        val promotionValuesTTC = promotionInfoLists.promotionValuesTTC

        // Passes all promotions, the promo code flag and the number of price breakdown discounts
        // as the auto-applied count. Only whether the resulting state is Hidden is kept.
        val promotionViewState = promotionMapper.mapToViewState(
            promotions = checkoutData.promotions,
            hasPromoCode = checkoutData.hasPromoCodeAvailable,
            autoAppliedPromotions = checkoutData.priceBreakdown.discounts.size
        )

        val promotionInfo = PromotionTrackingInfo(
            isPromotionDisplayed = promotionViewState != PromotionViewState.Hidden,
            promotionTypes = promotionTypes,
            promotionApplications = promotionApplications,
            promotionCodeNames = promotionCodeName,
            promotionValuesTTC = promotionValuesTTC
        )

        return CheckoutTrackingModel(
            cartInfo = cartInfo,
            promotionInfo = promotionInfo,
            deliveryInfo = deliveryInfo
        )
    }

    /**
     * Returns campaign codes, in cart order, for elements whose itemViewType equals
     * ItemViewType.DEFAULT.two. The cast assumes each such element is a CartProduct and throws
     * ClassCastException for one that is not.
     */
    fun getProductCampaignCodes(
        cartModel: CartModel
    ): List<String> {
        return cartModel.cartItems.filter { cartElement ->
            cartElement.itemViewType == ItemViewType.DEFAULT.two
        }.map { cartItem -> (cartItem as CartProduct).campaignCode }

    }

    /**
     * Fills four lists that grow together, so one index names one product in all of them. Grouped
     * products come first, in group order, then VBI items. A null list or group is skipped, and if
     * both are null all four lists are empty. Example: groups of 2 and 1 products plus 1 VBI item
     * give lists of 4 entries, with the VBI item at index 3.
     */
    private fun buildCartInfo(cartItems: List<CartItemGroup>?, vbiGroup: VbiGroup?): CartInfoLists {
        val operationCodes = mutableListOf<String>()
        val itemNames = mutableListOf<String>()
        val productIds = mutableListOf<String>()
        val productFamilyIds = mutableListOf<Int>()

        cartItems?.forEach {
            it.items.forEach { cartProduct ->
                operationCodes.add(cartProduct.campaignCode)
                itemNames.add(cartProduct.itemName)
                productIds.add(cartProduct.productId)
                productFamilyIds.add(cartProduct.productFamilyId)
            }
        }

        // Appended after every grouped product, so VBI entries always sit at the end of each list.
        vbiGroup?.items?.forEach {
            operationCodes.add(it.campaignCode)
            itemNames.add(it.itemName)
            productIds.add(it.productId)
            productFamilyIds.add(it.productFamilyId)
        }

        return CartInfoLists(
            operationCodes = operationCodes,
            itemNames = itemNames,
            productIds = productIds,
            productFamilyIds = productFamilyIds
        )
    }

    /**
     * Keeps only promotions whose status is SELECTED and records four strings per promotion in
     * matching positions; if none is selected, all four lists are empty. The type, application and
     * value strings come from toString on the incentive fields, so their text is whatever those
     * types print.
     */
    private fun buildPromotionInfo(promotions: List<Promotion>): PromotionInfoLists {
        val promotionTypes = mutableListOf<String>()
        val promotionApplications = mutableListOf<String>()
        val promotionCodeName = mutableListOf<String>()
        val promotionValuesTTC = mutableListOf<String>()

        val promotionsSelection = promotions.filter { it.status == PromotionStatusType.SELECTED }
        promotionsSelection.forEach {
            promotionTypes.add(it.incentive.format.toString())
            promotionApplications.add(it.incentive.appliedOver.toString())
            promotionCodeName.add(it.name)
            promotionValuesTTC.add(it.incentive.amount.toString())
        }

        return PromotionInfoLists(
            promotionTypes = promotionTypes,
            promotionApplications = promotionApplications,
            promotionCodeName = promotionCodeName,
            promotionValuesTTC = promotionValuesTTC
        )
    }
}
