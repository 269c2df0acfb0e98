/*
 * Drives the cart screen by loading the cart through an interactor, applying quantity changes and
 * item removals, and exposing the results to the UI as LiveData. Every mutating call first sets
 * the state to Loading on the calling thread, then launches a coroutine in viewModelScope. The
 * returned Either goes to onCartError on failure or to onCartState on success. onCartState
 * publishes an active cart as a Success state plus an item list, and turns any other cart kind
 * into a one-shot notice. The edit-mode flag is shared state: showActiveCart reads it, so a reload
 * keeps the mode the user is in.
 */
package com.dornero.cart.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dornero.cart.abstraction.CartSummaryItem
import com.dornero.cart.data.remote.model.CartItemDataRequest
import com.dornero.cart.domain.CartItemsInteractor
import com.dornero.cart.domain.CartItemsModificationInteractor
import com.dornero.cart.domain.model.CartState as CartResult
import com.dornero.cart.interaction.domain.model.CartException
import com.dornero.cart.interaction.tracker.FrozenCartEventsTracker
import com.dornero.cart.presentation.image.CartEmptyImageSelector
import com.dornero.cart.presentation.model.CartAction
import com.dornero.cart.presentation.model.CartNotice
import com.dornero.cart.presentation.model.CartState
import com.dornero.cart.presentation.tracking.CartItemsErrorTracker
import com.dornero.cart.presentation.tracking.CartItemsEventTracker
import com.dornero.cart.presentation.tracking.CartTrackingMapper
import com.dornero.cart.ui.model.CartItemUi
import com.dornero.orderpipe.abstraction.dto.CartElement
import com.dornero.orderpipe.abstraction.dto.LoyaltyCartProduct
import com.dornero.orderpipe.common.adapter.product.model.DeliveryInformationItem
import com.dornero.orderpipe.common.ext.isPremium
import com.dornero.orderpipe.common.mapper.CartMapper
import com.dornero.orderpipe.common.model.PaymentParameter
import com.dornero.premium.mapper.LoyaltyStateMapper
import com.dornero.premium.ui.LoyaltyAddSource
import com.dornero.promotion.presentation.PromotionStateFactory
import com.garrinia.core.base.livedata.SingleLiveEvent
import com.garrinia.core.utils.Either
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Holds no cart data of its own beyond the LiveData fields and addressSet; each request result
 * replaces what the UI sees.
 */
internal class CartItemsViewModel(
    private val cartItemsInteractor: CartItemsInteractor,
    private val cartItemsModificationInteractor: CartItemsModificationInteractor,
    private val cartItemsEventTracker: CartItemsEventTracker,
    private val cartItemsEventTrackingMapper: CartTrackingMapper,
    private val cartItemsErrorTracker: CartItemsErrorTracker,
    private val frozenCartEventsTracker: FrozenCartEventsTracker,
    private val emptyCartImageUrlProvider: CartEmptyImageSelector,
    private val loyaltyMetadataMapper: LoyaltyStateMapper,
    private val cartItemPairMapper: CartMapper,
    private val promotionMapper: PromotionStateFactory
) : ViewModel() {

    /**
     * Set to Loading before every request, and set to Success only by showActiveCart.
     */
    private val cartStateLiveData = MutableLiveData<CartState>()
    val cartState: LiveData<CartState> get() = cartStateLiveData

    /**
     * One-shot channel for outcomes that are not an active cart: server errors, frozen, expired
     * and empty carts, and the Idle notice for delivery anomalies.
     */
    private val cartNoticeLiveData = SingleLiveEvent<CartNotice>()
    val cartNotice: LiveData<CartNotice> get() = cartNoticeLiveData

    /**
     * Replaced as a whole, both when an active cart is shown and when edit mode is toggled.
     */
    private val cartItemsLiveData = MutableLiveData<List<CartItemUi>>()
    val cartItems: LiveData<List<CartItemUi>> get() = cartItemsLiveData

    /**
     * Null until edit mode is first toggled or an active cart is shown; showActiveCart reads null
     * as false.
     */
    private val cartInEditModeLiveData = MutableLiveData<Boolean>()
    val cartInEditMode: LiveData<Boolean> get() = cartInEditModeLiveData

    /**
     * One-shot selection event, posted with setValue, so callers must be on the main thread.
     */
    private val selectedItemLiveData = SingleLiveEvent<CartSummaryItem>()
    val selectedItem: LiveData<CartSummaryItem> get() = selectedItemLiveData

    private val selectedItemIdLiveData = SingleLiveEvent<String>()
    val selectedItemId: LiveData<String> get() = selectedItemIdLiveData

    // Follows the cart state and emits whether the loaded cart is a premium one
    private val isPremiumCartLiveData = MediatorLiveData<Boolean>().apply {
        // Only Success states update the flag, so Loading leaves the last known premium value in
        // place during a reload.
        addSource(cartState) {
            if (it is CartState.Success) {
                value = it.cartNature.isPremium
            }
        }
    }
    val isPremiumCart: LiveData<Boolean> get() = isPremiumCartLiveData

    /**
     * Becomes true or false only when an active cart is shown; stays false before the first
     * successful load.
     */
    var addressSet = false
        private set

    /**
     * Failures here report CartAction.Close; success goes through onCartLoaded, which adds load
     * tracking before the shared state handling.
     */
    fun loadCartItems() {
        cartStateLiveData.value = CartState.Loading
        viewModelScope.launch {
            with(cartItemsInteractor.getCartItems()) {
                when (this) {
                    is Either.Failure -> onCartError(value, CartAction.Close)
                    is Either.Success -> onCartLoaded(value)
                }
            }
        }
    }

    /**
     * The add-tracking and update-tracking variants differ only in which tracker method receives
     * the same increase=true entity.
     */
    fun incrementWithAddTracking(item: CartSummaryItem) {
        cartItemsEventTracker.trackItemAdded(cartItemsEventTrackingMapper.buildProductChangedEntity(item, increase = true))
        incrementQuantity(item)
    }

    fun incrementWithUpdateTracking(item: CartSummaryItem) {
        cartItemsEventTracker.trackItemUpdated(cartItemsEventTrackingMapper.buildProductChangedEntity(item, increase = true))
        incrementQuantity(item)
    }

    /**
     * Always changes the quantity by exactly 1; a failure is reported with CartAction.Back.
     */
    private fun incrementQuantity(item: CartSummaryItem) {
        cartStateLiveData.value = CartState.Loading
        viewModelScope.launch {
            with(cartItemsModificationInteractor.incrementCartItemQuantity(item.productId, 1)) {
                when (this) {
                    is Either.Failure -> onCartError(value, CartAction.Back)
                    is Either.Success -> onCartState(value)
                }
            }
        }
    }

    /**
     * Same pairing as the increment variants, with an entity built with increase=false.
     */
    fun decrementWithAddTracking(item: CartSummaryItem) {
        cartItemsEventTracker.trackItemAdded(cartItemsEventTrackingMapper.buildProductChangedEntity(item, increase = false))
        decrementQuantity(item)
    }

    fun decrementWithUpdateTracking(item: CartSummaryItem) {
        cartItemsEventTracker.trackItemUpdated(cartItemsEventTrackingMapper.buildProductChangedEntity(item, increase = false))
        decrementQuantity(item)
    }

    /**
     * Steps down by 1; a failure is reported with CartAction.Checkout.
     */
    private fun decrementQuantity(item: CartSummaryItem) {
        cartStateLiveData.value = CartState.Loading
        viewModelScope.launch {
            with(cartItemsModificationInteractor.decrementCartItemQuantity(item.productId, 1)) {
                when (this) {
                    is Either.Failure -> onCartError(value, CartAction.Checkout)
                    is Either.Success -> onCartState(value)
                }
            }
        }
    }

    fun onItemSelected(item: CartSummaryItem) {
        selectedItemLiveData.value = item
    }

    fun onItemIdSelected(itemId: String) {
        selectedItemIdLiveData.value = itemId
    }

    /**
     * Both removal entry points log the item's campaignCode with a different tracker call and then
     * share removeItem.
     */
    fun removeItemWithCouponTracking(item: CartSummaryItem) {
        cartItemsEventTracker.trackCouponApplied(item.campaignCode)
        removeItem(item)
    }

    fun removeItemWithPromoTracking(item: CartSummaryItem) {
        cartItemsEventTracker.trackPromoCodeRemoved(item.campaignCode)
        removeItem(item)
    }

    /**
     * Sends the item's current quantity along with its productId in the request; a failure is
     * reported with CartAction.Refresh.
     */
    private fun removeItem(item: CartSummaryItem) {
        cartStateLiveData.value = CartState.Loading
        viewModelScope.launch {
            with(cartItemsModificationInteractor.removeCartItem(CartItemDataRequest(item.productId, item.quantity))) {
                when (this) {
                    is Either.Failure -> onCartError(value, CartAction.Refresh)
                    is Either.Success -> onCartState(value)
                }
            }
        }
    }

    fun removeLoyaltyItem(itemId: String) {
        deleteLoyaltyItem(itemId)
    }

    /**
     * A failure here uses CartAction.Retry, which handleCartAction maps to no error tracking.
     */
    private fun deleteLoyaltyItem(itemId: String) {
        cartStateLiveData.value = CartState.Loading
        viewModelScope.launch {
            with(cartItemsModificationInteractor.removeLoyaltyItem(itemId)) {
                when (this) {
                    is Either.Failure -> onCartError(value, CartAction.Retry)
                    is Either.Success -> onCartState(value)
                }
            }
        }
    }

    /**
     * The rebuilt list is posted before the flag, so observers of the flag already find items
     * carrying the new mode.
     */
    fun onEditModeExited(currentList: List<CartItemUi>) {
        cartItemsEventTracker.trackCartViewed()
        cartItemsLiveData.value = updateEditMode(currentList, false)
        cartInEditModeLiveData.value = false
    }

    fun onEditModeEntered(currentList: List<CartItemUi>) {
        cartItemsEventTracker.trackItemsViewed(cartItemsEventTrackingMapper.getCampaignCodesFromUiItems(currentList))
        cartItemsLiveData.value = updateEditMode(currentList, true)
        cartInEditModeLiveData.value = true
    }

    /**
     * Only tracks the campaign codes; the item list itself is not changed here.
     */
    fun onItemsRemoved(currentList: List<CartItemUi>) {
        val codes = cartItemsEventTrackingMapper.getCampaignCodesFromUiItems(currentList)
        cartItemsEventTracker.trackItemsRemoved(codes)
    }

    /**
     * Rebuilds each row with the new edit flag, and drops any row whose data is not one of the
     * three matched types. For example, rows [summary, delivery info, other] become two rows.
     * Delivery info is passed as a copy().
     */
    private fun updateEditMode(list: List<CartItemUi>, editMode: Boolean): List<CartItemUi> {
        val mutableList = mutableListOf<CartItemUi>()
        list.forEach {
            when (it.data) {
                is CartSummaryItem -> mutableList.add(CartItemUi(it.data, isCartInEditMode = editMode))
                is DeliveryInformationItem -> mutableList.add(
                    CartItemUi(
                        (it.data as DeliveryInformationItem).copy(),
                        isCartInEditMode = editMode
                    )
                )
                is LoyaltyCartProduct -> mutableList.add(CartItemUi(it.data, isCartInEditMode = editMode))
            }
        }
        return mutableList
    }

    /**
     * Exactly one tracking call is made, chosen by the flag.
     */
    fun onCheckoutRequested(checkoutAllowed: Boolean) {
        if (checkoutAllowed) {
            cartItemsEventTracker.trackCheckoutClicked()
        } else {
            cartItemsErrorTracker.trackEdit()
        }
    }

    /**
     * Routes the failed action to its error-tracker event; any action not listed, such as Retry,
     * records nothing.
     */
    private fun handleCartAction(cartAction: CartAction) {
        when (cartAction) {
            CartAction.Close -> cartItemsErrorTracker.trackDisplay()
            CartAction.Refresh -> cartItemsErrorTracker.trackDelete()
            CartAction.Checkout -> cartItemsErrorTracker.trackLessQuantity()
            CartAction.Back -> cartItemsErrorTracker.trackMoreQuantity()
            else -> Unit
        }
    }

    /**
     * Tracks first, then logs, then emits a ServerError notice carrying the exception.
     */
    private fun onCartError(exception: CartException, cartAction: CartAction) {
        handleCartAction(cartAction)
        Timber.e(exception)
        cartNoticeLiveData.value = CartNotice.ServerError(exception)
    }

    /**
     * Only an active cart is tracked at load; every cart kind then follows the same path as a
     * modification result.
     */
    private fun onCartLoaded(cart: CartResult) {
        if (cart is CartResult.ActiveCart) {
            cartItemsEventTracker.trackErrorShown(cartItemsEventTrackingMapper.toCartItemsEntity(cart))
        }
        onCartState(cart)
    }

    /**
     * Frozen carts get a payment parameter built from the cart's checkout URL and its success and
     * failure regexes. Expired carts map to Unavailable. Every other non-active result is shown as
     * empty, with an image chosen by the selector.
     */
    private fun onCartState(cart: CartResult) {
        with(cart) {
            when (this) {
                is CartResult.ActiveCart -> showActiveCart(this)
                is CartResult.FrozenCart -> {
                    frozenCartEventsTracker.trackFrozenCartView()
                    val payment = PaymentParameter.FrozenPayment(
                        paymentUrl = checkoutPaymentUrl,
                        failureRegex = failureRegex,
                        successRegex = successRegex
                    )
                    cartNoticeLiveData.value = CartNotice.FrozenCart(payment)
                }
                is CartResult.ExpiredCart -> {
                    cartNoticeLiveData.value = CartNotice.Unavailable
                }
                else -> {
                    cartNoticeLiveData.value = CartNotice.EmptyCart(emptyCartImageUrlProvider.selectImageUrl())
                }
            }
        }
    }

    private fun showActiveCart(cart: CartResult.ActiveCart) {
        // Reads the current mode so that a refresh after a quantity change keeps rows in edit mode
        // if the user was editing.
        val isInEditMode = cartInEditModeLiveData.value ?: false
        addressSet = cart.cartData.cartMetadata.isAddressSet
        val cartItems: MutableList<CartItemUi> = mutableListOf()
        // The mapper returns a pair of cart elements and shipping fees, with shipping fees passed
        // straight into the Success state.
        val (cartElements, shippingFees) = cartItemPairMapper.buildCartElements(
            cart.cartData.cartItems,
            cart.cartData.vbiItems,
            cart.cartData.loyaltyItem,
            cart.cartData.cartMetadata.hasDeliveryAnomaly,
            cart.cartData.deliveryAnomaly,
            cart.cartData.cartMetadata.shippingFeeType,
            cart.priceBreakdown,
            cart.priceBreakdownMetadata
        )
        val items = toUiItems(isInEditMode, cartElements)
        // A null element list leaves cartItems empty, so an empty list is posted instead of null.
        items?.let { cartItems.addAll(it) }
        val loyaltyState = loyaltyMetadataMapper.map(cart.cartData.loyaltyMetadata, LoyaltyAddSource.CART)
        // The promotion view state also receives the number of discounts in the price breakdown
        // and whether a promo code is available.
        cartStateLiveData.value = CartState.Success(
            shippingFees,
            cart.cartData.cartNature,
            cart.expirationCountDown,
            cart.cartData.totalUnits,
            cart.cartData.totalSavings,
            cart.priceBreakdown.totalAmount,
            cart.priceBreakdown.totalProductAmountDiscount,
            cart.cartData.subtotal,
            cart.cartData.totalMSRP,
            loyaltyState,
            cart.cartData.cartMetadata.hasFreeShippingSecondOrder,
            promotionMapper.mapToViewState(
                cart.promotions,
                cart.metadata.hasPromocodeAvailable,
                cart.priceBreakdown.discounts.size
            )
        )
        // A delivery anomaly also emits an Idle notice, in addition to the Success state.
        if (cart.cartData.cartMetadata.hasDeliveryAnomaly) {
            cartNoticeLiveData.value = CartNotice.Idle
        }
        // Items are posted after the Success state, and the edit flag is posted again so it is
        // non-null after the first active cart.
        cartItemsLiveData.value = cartItems
        cartInEditModeLiveData.value = isInEditMode
    }

    /**
     * Returns null when elements is null; otherwise wraps each element with the same edit flag.
     */
    private fun toUiItems(editMode: Boolean, elements: List<CartElement>?): List<CartItemUi>? {
        return elements?.map {
            CartItemUi(it, isCartInEditMode = editMode)
        }?.toList()
    }
}
