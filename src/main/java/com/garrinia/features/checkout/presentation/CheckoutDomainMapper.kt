/*
 * Turns each RequestResult<CheckoutData> into a CheckoutState for the checkout screen. mapResponse
 * dispatches by result type. A success goes through mapSuccessResponse, which builds the address,
 * price and promotion models and hands them to createViewState. createViewState assembles
 * CheckoutSuccessViewData and picks the Loaded subtype. Error results go to mapCartErrorState or
 * mapErrorState, which choose a Failure by status code. The single dateFormat is shared by every
 * cart mapping to read the expiration time. A frozen cart becomes CartFrozen, carrying a redirect
 * built from the server's payment URL and regexes.
 */
package com.garrinia.features.checkout.presentation

import com.dornero.cart.interaction.ext.DateUtils2
import com.dornero.orderpipe.common.mapper.CartMapper
import com.dornero.orderpipe.common.model.PaymentParameter
import com.dornero.premium.mapper.LoyaltyStateMapper
import com.dornero.premium.ui.LoyaltyAddSource
import com.dornero.promotion.presentation.PromotionBadgeMapper
import com.dornero.promotion.presentation.PromotionStateFactory
import com.dornero.promotion.ui.PromotionViewState
import com.garrinia.core.request.RequestResult
import com.garrinia.features.checkout.abstraction.dto.CheckoutData
import com.garrinia.features.checkout.abstraction.dto.ErrorType
import com.garrinia.features.checkout.abstraction.dto.Invoice
import com.garrinia.features.checkout.ui.CheckoutSuccessViewData
import com.garrinia.features.checkout.ui.CheckoutState
import com.garrinia.features.checkout.ui.model.AmountModel
import com.garrinia.features.checkout.ui.model.BillingAddressModel
import com.garrinia.features.checkout.ui.model.CartModel
import com.garrinia.features.checkout.ui.model.CheckoutPriceModel
import com.garrinia.features.checkout.ui.model.ShippingAddressInfoModel
import com.garrinia.locale.LocaleManager
import java.text.SimpleDateFormat
import java.util.TimeZone

class CheckoutDomainMapper internal constructor(
    private val loyaltyMetadataMapper: LoyaltyStateMapper,
    private val promotionMapper: PromotionStateFactory,
    private val cartItemPairMapper: CartMapper,
    private val promotionPopoverMapper: PromotionBadgeMapper,
    private val localeManager: LocaleManager
) {
    /**
     * Built once per mapper with the current locale. The GMT zone means expiration strings, which
     * carry no offset, are read as GMT times before the seconds left are counted.
     */
    private val dateFormat: SimpleDateFormat = SimpleDateFormat(DATE_FORMAT_PATTERN, localeManager.getCurrentLocale()).apply {
        timeZone = TimeZone.getTimeZone("GMT")
    }

    /**
     * The same view data object is wrapped by whichever Loaded subtype the checks below choose, so
     * only the subtype differs between the success cases.
     */
    fun createViewState(
        data: CheckoutData,
        shippingAddressInfo: ShippingAddressInfoModel,
        priceModel: CheckoutPriceModel,
        state: PromotionViewState
    ): CheckoutState =
        CheckoutSuccessViewData(
            addressModel = shippingAddressInfo,
            billingAddress = mapInvoice(data.invoice),
            checkoutMetadata = data.checkoutMetadata,
            priceModel = priceModel,
            cart = mapCartData(data),
            promotion = state,
            loyaltyViewType = loyaltyMetadataMapper.map(data.cart.loyaltyMetadata, LoyaltyAddSource.CHECKOUT),
            termsAndConditionsMetadata = data.cart.termsAndConditionsMetadata,
            hasFreeShippingSecondOrder = data.cart.cartMetadata.hasFreeShippingSecondOrder,
            popoverAction = promotionPopoverMapper.toPromotionBadge(state)
        ).run {
            // Checks run in order and the first match wins. A cart with a delivery anomaly and an
            // invalid mandatory fiscal code gives SuccessNoDeliverable, and VBI terms only matter
            // when both earlier checks fail.
            when {
                data.cart.cartMetadata.hasDeliveryAnomaly -> {
                    CheckoutState.Loaded.SuccessNoDeliverable(this)
                }
                // A mandatory but valid fiscal code, or an invalid optional one, falls through to
                // the next check.
                data.checkoutMetadata.isFiscalCodeMandatory && !data.checkoutMetadata.isFiscalCodeValid -> {
                    CheckoutState.Loaded.SuccessMissingMandatoryFiscalCode(this)
                }
                data.cart.termsAndConditionsMetadata.vbiTermsAndConditionsVisible -> {
                    CheckoutState.Loaded.SuccessWithVbiTermsAndConditions(this)
                }
                else -> {
                    CheckoutState.Loaded.Success(this)
                }
            }
        }

    /**
     * cartItemsSize takes totalUnits from the cart, not the number of built elements, and the fees
     * are copied into a new mutable list. The expiration countdown depends on dateFormat matching
     * the server's timestamp strings.
     */
    fun mapCartData(data: CheckoutData): CartModel {
        val cartItemPairs = cartItemPairMapper.buildCartElements(
            data.cart.cartItems,
            data.cart.vbiItems,
            data.cart.loyaltyItem,
            data.cart.cartMetadata.hasDeliveryAnomaly,
            data.cart.deliveryAnomaly,
            data.cart.cartMetadata.shippingFeeType,
            data.priceBreakdown,
            data.priceBreakdownMetadata
        )
        // cartItemPairs.first holds the cart elements and second the shipping fees built by the cart
        // mapper.
        return CartModel(
            expirationCountDown = DateUtils2.getSecondsUntilExpiration(data.cart.expirationDate, dateFormat),
            cartNature = data.cart.cartNature,
            payment = PaymentParameter.CartPayment(data.cart.cartHash),
            cartItems = cartItemPairs.first,
            cartItemsSize = data.cart.totalUnits,
            shippingFees = cartItemPairs.second.toMutableList(),
            totalSavings = data.cart.totalSavings,
            totalAmountDiscount = data.priceBreakdown.totalProductAmountDiscount,
            totalAmount = data.priceBreakdown.totalAmount,
            subtotal = data.cart.subtotal,
            totalMsrp = data.cart.totalMSRP
        )
    }

    /**
     * Used for the CART_EXPIRED status. Without data the cart is reported expired, and with any
     * data, whatever its content, it is reported unavailable.
     */
    internal fun mapDataToState(data: CheckoutData?) = if (data == null) {
        CheckoutState.Failure.CartExpired
    } else {
        CheckoutState.Failure.CartUnavailable
    }

    /**
     * Used for CART_FROZEN. A null URL gives CartExpired, but a blank one passes this check and
     * makes buildPaymentRedirect throw, which in loadCheckout ends up in the error branch.
     */
    internal fun mapPaymentUrlState(data: CheckoutData?): CheckoutState =
        if (data == null || data.checkoutPaymentUrl == null) {
            CheckoutState.Failure.CartExpired
        } else {
            CheckoutState.Failure.CartFrozen(buildPaymentRedirect(data))
        }

    /**
     * Only the two listed codes get their own state; every other status, including unknown ones,
     * reads as CartExpired.
     */
    internal fun mapErrorState(failure: RequestResult.Failed<CheckoutData>): CheckoutState =
        when (failure.error.statusCode) {
            ErrorType.ADDRESS_MISSING.code -> CheckoutState.Failure.AddressInvalid
            ErrorType.CART_EMPTY.code -> CheckoutState.Failure.PaymentRejected
            else -> CheckoutState.Failure.CartExpired
        }

    /**
     * For results that carry an error alongside optional data, the data decides between the frozen
     * and expired outcomes; other codes give CartExpired.
     */
    internal fun mapCartErrorState(response: RequestResult.SucceededWithError<CheckoutData>) =
        when (response.error.statusCode) {
            ErrorType.CART_FROZEN.code -> {
                mapPaymentUrlState(response.data)
            }

            ErrorType.CART_EXPIRED.code -> {
                mapDataToState(response.data)
            }

            else -> CheckoutState.Failure.CartExpired
        }

    internal fun mapSuccessResponse(response: RequestResult.Succeeded<CheckoutData>): CheckoutState {
        val data: CheckoutData = response.data
        val cart = data.cart
        // Null when the cart has no pick-up point details, which leaves both pick-up fields of the
        // address model null.
        val cartAddressMetadata = cart.cartDetail.pickUpPointInformation
        val addressInfoModel = ShippingAddressInfoModel(
            cart.cartDetail.shippingAddress,
            AmountModel(cart.totalShippingFees, cart.currencyCode),
            cartAddressMetadata?.allowPickupPointDelivery,
            data.checkoutMetadata.isPickUpPointSupported,
            cartAddressMetadata?.pickupPointCarrierIds
        )
        // totalSavings is optional; when it is absent the price model gets no savings amount. Both
        // amounts use the cart's currency code.
        val totalSavings = cart.totalSavings?.toDouble()?.let { AmountModel(it, cart.currencyCode) }
        val priceModel = AmountModel(data.priceBreakdown.totalAmount, cart.currencyCode)
        // The discount count passed is the number of price breakdown discounts, not the number of
        // promotions.
        val promotionState = promotionMapper.mapToViewState(
            data.promotions,
            data.hasPromoCodeAvailable,
            data.priceBreakdown.discounts.size
        )
        return createViewState(
            data = response.data,
            shippingAddressInfo = addressInfoModel,
            priceModel = CheckoutPriceModel(totalSavings, priceModel),
            state = promotionState
        )
    }

    /**
     * Copies the billing address fields one by one and adds the invoice-level fiscal code and
     * company data, which sit outside billingAddress.
     */
    private fun mapInvoice(invoice: Invoice) = BillingAddressModel(
        id = invoice.billingAddress.id,
        firstName = invoice.billingAddress.firstName,
        lastName = invoice.billingAddress.lastName,
        addressDetails = invoice.billingAddress.addressDetails,
        zipCode = invoice.billingAddress.zipCode,
        city = invoice.billingAddress.city,
        phone = invoice.billingAddress.phone,
        countryCode = invoice.billingAddress.countryCode,
        addressExtras = invoice.billingAddress.addressExtras,
        fiscalCode = invoice.fiscalCode,
        companyName = invoice.companyName,
        isCompanyBilling = invoice.isCompanyBilling
    )

    /**
     * Entry point for the view model. A Loading result clears the screen to Idle, and a success
     * without data counts as an expired cart.
     */
    fun mapResponse(response: RequestResult<CheckoutData>) = when (response) {
        is RequestResult.Loading -> CheckoutState.Idle
        is RequestResult.Succeeded -> mapSuccessResponse(response)
        is RequestResult.SucceededNoData -> CheckoutState.Failure.CartExpired
        is RequestResult.SucceededWithError -> mapCartErrorState(response)
        is RequestResult.Failed -> mapErrorState(response)
    }

    // A frozen cart can only be paid through the payment URL sent by the server.
    private fun buildPaymentRedirect(data: CheckoutData?): PaymentParameter {
        // Throws UnsupportedOperationException when the data or URL is null or the URL is blank.
        // The !! on either regex throws NullPointerException if the server left it out.
        return data?.checkoutPaymentUrl?.let { url ->
            if (url.isNotBlank()) {
                PaymentParameter.FrozenPayment(url, data.failureRegex!!, data.successRegex!!)
            } else {
                null
            }
        } ?: throw UnsupportedOperationException("Frozen cart data wasn't provide from server")
    }

    companion object {
        /**
         * Matches second-precision timestamps with a literal T and no zone part, so the time zone
         * comes only from the formatter.
         */
        private const val DATE_FORMAT_PATTERN = "yyyy-MM-dd'T'HH:mm:ss"
    }
}
