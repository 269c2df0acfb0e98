/*
 * Exposes the cart and cart detail held by CartDataStore as non-null values. Each property reads
 * the store again on every access, so it reflects the latest setCart or setCartDetail call. When
 * the cart or its detail is null, a property falls back to zero, an empty string, an empty list or
 * false.
 */
package com.garrinia.datasource

import android.content.Context
import com.garrinia.features.purchase.model.DeliveryPassProduct
import com.garrinia.model.CartDetail
import com.garrinia.ws.model.CartAddress
import com.garrinia.ws.model.CartOperationDetails
import com.garrinia.ws.model.OneClickModel

class CartDataSource(
    private val cartDataStore: CartDataStore,
    private val context: Context
) {

    /**
     * Returns 0 when no cart is stored.
     */
    val cartId: Int
        get() = cartDataStore.cart?.id ?: 0

    val cartAddresses: List<CartAddress>
        get() = cartDataStore.cartDetail?.cartAddresses?.asList() ?: listOf()

    val deliveryPassProducts: List<DeliveryPassProduct>
        get() = cartDataStore.cartDetail?.deliveryPassProducts?.asList() ?: listOf()

    val deliverySubscriptionMinAmount: Float
        get() = cartDataStore.cartDetail?.deliverySubscriptionMinAmount ?: 0f

    val expirationCountDown: Long
        get() = cartDataStore.cart?.expirationCountDown ?: 0

    val modificationDate: String
        get() = cartDataStore.cartDetail?.modificationDate ?: ""

    val oneClickModel: OneClickModel?
        get() = cartDataStore.cartDetail?.oneClickModel

    val operationDetails: List<CartOperationDetails>
        get() = cartDataStore.cartDetail?.details?.asList() ?: listOf()

    val paymentCartInfo: CartDetail.PaymentCartInfo?
        get() = cartDataStore.cartDetail?.paymentCartInfo

    val pickupPointType: Int
        get() = cartDataStore.cartDetail?.pickupPointType ?: 0

    val nbProducts: Int
        get() = cartDataStore.cart?.nbProducts ?: 0

    /**
     * Builds a new TaxInfo on each read; with no detail both amounts are 0.0.
     */
    val taxInfo: TaxInfo
        get() = TaxInfo(
            amountWithTax = cartDataStore.cartDetail?.cartAmountWithTax ?: 0.0,
            amountTaxFree = cartDataStore.cartDetail?.cartAmountTaxFree ?: 0.0
        )

    val totalAmount: Float
        get() = cartDataStore.cartDetail?.totalAmount ?: 0f

    val totalDeliveryFees: Float
        get() = cartDataStore.cartDetail?.totalDeliveryFees ?: 0f

    val totalEconomyAmount: Float
        get() = cartDataStore.cartDetail?.totalEconomyAmount ?: 0f

    /**
     * True only when a detail exists and its address array has at least one entry; a missing
     * detail or a missing array gives false.
     */
    val hasCartAddresses: Boolean
        get() = cartDataStore.cartDetail?.cartAddresses?.isEmpty()?.not() ?: false

    /**
     * Judged on cartDetail alone: a stored cart with no detail counts as empty, and a detail with
     * no products does not.
     */
    val isCartEmpty: Boolean
        get() = cartDataStore.cartDetail == null

    val isDeliveryAddressEnabled: Boolean
        get() = cartDataStore.cartDetail?.isDeliveryAddressEnabled ?: false

    val isEmailRequired: Boolean
        get() = cartDataStore.cartDetail?.isEmailRequired ?: false

    val isMarketplace: Boolean
        get() = cartDataStore.cart?.isMarketplace ?: false

    val isOcpEligible: Boolean
        get() = cartDataStore.cartDetail?.isOcpEligible() ?: false

    val isOneClickEligible: Boolean
        get() = cartDataStore.cartDetail?.isOneClickEligible ?: false

    val isPickupPointAvailable: Boolean
        get() = cartDataStore.cartDetail?.isPickupPointAvailable ?: false

    /**
     * With no detail the comparison is null == 0, which is false, so a missing detail does not
     * count as a non-reorder.
     */
    val isNotReorder: Boolean
        get() = cartDataStore.cartDetail?.originalOrderId == ORDER_ID_NONE

    val isNewOrder: Boolean
        get() = cartDataStore.cartDetail?.originalOrderId == ORDER_ID_NONE

    /**
     * A null detail or a null detail list gives null == 1, which is false; exactly one entry gives
     * true.
     */
    val hasSingleOperation: Boolean
        get() = cartDataStore.cartDetail?.details?.size == 1

    companion object {
        private const val ORDER_ID_NONE = 0
    }

    /**
     * A pair of cart amounts, one with tax and one without, as read from the detail.
     */
    data class TaxInfo(
        val amountWithTax: Double,
        val amountTaxFree: Double
    )
}
