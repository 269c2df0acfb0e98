/*
 * Runs a cart recovery screen: it refreshes the cart, shows the recoverable items when the cart is
 * expired, and then either restores the selected items or cancels the recovery. Loading goes
 * getCart, then handleRecoveryResult; submitting goes submitRecoverableItems, recoveryCart, then
 * handleRecoveryCartResponse; cancelling goes cancelRecoveryCart, then
 * handleCancelRecoveryResponse. All coroutines run on one Main-dispatcher scope that is cancelled
 * in onCleared, so LiveData values are assigned directly. Tracking steps read modalType and are
 * skipped while setModalType has not yet been called.
 */
package com.dornero.recovery.cart.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dornero.cart.interaction.domain.CartRefreshInteractor
import com.dornero.cart.interaction.domain.model.CartException
import com.dornero.orderpipe.abstraction.dto.CartProduct
import com.dornero.orderpipe.abstraction.dto.CartStatus
import com.dornero.orderpipe.abstraction.dto.RecoverableItems
import com.dornero.recovery.cart.ReleaseMode
import com.dornero.recovery.cart.data.remote.entity.CartRecoveryRequest
import com.dornero.recovery.cart.domain.CartRecoveryUseCase
import com.dornero.recovery.cart.presentation.tracking.CartRecoveryEventsTracker
import com.dornero.recovery.cart.presentation.tracking.CartRecoveryMapper
import com.garrinia.core.base.Event2 as Event
import com.garrinia.core.base.livedata.SingleLiveEvent
import com.garrinia.core.utils.Either
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import timber.log.Timber
import kotlin.coroutines.CoroutineContext

/**
 * @param cartRecoveryInteractor use case to process the cart recovery
 */
internal class CartRecoveryViewModel(
    private val cartRecoveryInteractor: CartRecoveryUseCase,
    private val cartRefreshInteractor: CartRefreshInteractor,
    private val cartRecoveryEventsTracker: CartRecoveryEventsTracker,
    private val cartRecoveryEventsMapper: CartRecoveryMapper
) : ViewModel(), CoroutineScope {
    /**
     * The getter reads scope on each access rather than copying it at construction, so declaring
     * scope below it is fine.
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext
    /**
     * The Main dispatcher keeps the LiveData value assignments inside launched blocks on the main
     * thread.
     */
    private val scope: CoroutineScope = CoroutineScope(context = Dispatchers.Main)

    private val recoverableCart: MutableLiveData<RecoveryRecoverableItems> = MutableLiveData()
    private val cancelSuccess: MutableLiveData<Boolean> = MutableLiveData()
    private val recoveryError: MutableLiveData<Boolean> = MutableLiveData()
    private val modalType: MutableLiveData<ReleaseMode> = MutableLiveData()
    private val noItemsEvent: MutableLiveData<Event<Boolean>> = MutableLiveData()
    private val genericError: SingleLiveEvent<Boolean> = SingleLiveEvent()

    val cartRecoveryLiveData: LiveData<RecoveryRecoverableItems>
        get() = recoverableCart

    val cancelSuccessLiveData: LiveData<Boolean>
        get() = cancelSuccess

    val recoveryErrorLiveData: LiveData<Boolean>
        get() = recoveryError

    val genericErrorLiveData: LiveData<Boolean>
        get() = genericError

    override fun onCleared() {
        super.onCleared()
        // Cancelling the scope stops in-flight interactor calls, so no LiveData is written after
        // the view model is cleared.
        scope.cancel()
    }

    fun onScreenDismissed() {
        cartRecoveryEventsTracker.trackDismissed()
    }

    fun getModalType(): LiveData<ReleaseMode> = modalType

    fun setModalType(modalType: ReleaseMode) {
        this.modalType.value = modalType
    }

    /**
     * An empty list counts as having nothing selected and only emits the no-items event. For
     * example, with three items of which two are selected, the request dismisses the one
     * unselected item's item and product ids, and 2 is tracked as the recovered count.
     */
    fun submitRecoverableItems(recoverableItems: List<RecoveryLastCartItem>) {
        if (recoverableItems.none { it.isSelected }) {
            noItemsEvent.value = Event(true)
        } else {
            val request = CartRecoveryRequest(
                dismissedItemsIds = recoverableItems.filterNot { it.isSelected }.map { it.itemId },
                dismissedProductsIds = recoverableItems.filterNot { it.isSelected }.map { it.productId }
            )
            // Tracking happens before the network call, so the count is reported even if the
            // recovery later fails.
            trackRecoveredCount(count = recoverableItems.count { it.isSelected })
            recoveryCart(request = request)
        }
    }

    fun getNoItemsEvent(): LiveData<Event<Boolean>> = noItemsEvent

    fun onItemTrackingRequested(cartItem: RecoveryLastCartItem) {
        // The click is tracked only when a modal type is set and the item is selected.
        modalType.value?.let {
            if (cartItem.isSelected) {
                cartRecoveryEventsTracker.trackButtonClicked(cartRecoveryEventsMapper.choiceTypeLabel(it))
            }
        }
    }

    fun cancelRecoveryCart() {
        // The viewed event is also tracked when handleRecoveryResult falls back to this method for
        // a non-expired cart.
        cartRecoveryEventsTracker.trackViewed()
        scope.launch {
            // A successful cancel is not reported until handleCancelRecoveryResponse has refreshed
            // the cart.
            when (val result = cartRecoveryInteractor.cancelRecoveryCart()) {
                is Either.Failure -> {
                    showGenericError(result.value)
                }
                is Either.Success ->
                    handleCancelRecoveryResponse()
            }
        }
    }

    fun getCart() {
        scope.launch {
            when (val result = cartRefreshInteractor.refreshCart()) {
                is Either.Failure -> showGenericError(result.value)
                is Either.Success -> handleRecoveryResult(result.value)
            }
        }
    }

    /**
     * Only an expired cart has recoverable items to show; every other status starts a cancel.
     */
    private fun handleRecoveryResult(status: CartStatus) {
        if (status is CartStatus.ExpiredCart) {
            trackCartDisplayed(cartStatus = status)
            // The recoverable items may be null, and toRecoverableCart turns that into an empty
            // cart.
            recoverableCart.value = status.recoverableItems.toRecoverableCart()
        } else {
            // any status other than an expired cart cancels the recovery
            cancelRecoveryCart()
        }
    }

    private fun trackCartDisplayed(cartStatus: CartStatus.ExpiredCart) {
        modalType.value?.let {
            cartRecoveryEventsTracker.trackSummary(
                cartRecoveryEventsMapper.recoveryPageEntity(
                    cartDomain = cartStatus,
                    choiceType = it
                )
            )
        }
    }

    private fun trackRecoveredCount(count: Int) {
        modalType.value?.let {
            cartRecoveryEventsTracker.trackItemEvent(
                cartRecoveryEventsMapper.goToCheckoutEntity(
                    selectedProductsSize = count,
                    choiceType = it
                )
            )
        }
    }

    private fun recoveryCart(request: CartRecoveryRequest) {
        scope.launch {
            when (val result = cartRecoveryInteractor.recoveryCart(request)) {
                is Either.Failure -> {
                    showGenericError(result.value)
                }
                is Either.Success ->
                    handleRecoveryCartResponse()
            }
        }
    }

    /**
     * Arguments are positional and must follow RecoveryLastCartItem's constructor order; the
     * literal 0, 0.0 and empty string fill slots that have no CartProduct field.
     */
    private fun CartProduct.toRecoveryCartItem(
    ): RecoveryLastCartItem =
        RecoveryLastCartItem(
            vat,
            size,
            quantity,
            0,
            imageUrl,
            retailDiscountPercentage,
            itemId,
            productId,
            itemName,
            unitAmount,
            0.0,
            campaignName,
            campaignCode,
            campaignId,
            totalAmount,
            totalSavings,
            unitSavings,
            unitMSRP,
            totalMSRP,
            "",
            productFamilyId
        )

    /**
     * Runs only after the recovery call succeeded. It refreshes the cart again, and a successful
     * refresh sets the recovery error flag to true.
     */
    private fun handleRecoveryCartResponse() {
        scope.launch {
            when (val result = cartRefreshInteractor.refreshCart()) {
                is Either.Failure -> {
                    showGenericError(result.value)
                }
                is Either.Success ->
                    showRecoveryError()
            }
        }
    }

    private fun showRecoveryError() {
        recoveryError.value = true
    }

    /**
     * Even though the cancel itself succeeded, a failed refresh here reports a generic error
     * instead of cancel success.
     */
    private fun handleCancelRecoveryResponse() {
        scope.launch {
            when (val result = cartRefreshInteractor.refreshCart()) {
                is Either.Failure -> {
                    showGenericError(result.value)
                }
                is Either.Success -> showCancelSuccess()
            }
        }
    }

    private fun showCancelSuccess() {
        cancelSuccess.value = true
    }

    /**
     * Every failure path from the three interactor calls ends here, so each one is logged and
     * raises the same generic error signal.
     */
    private fun showGenericError(error: CartException) {
        Timber.e(error)
        genericError.value = true
    }

    /**
     * A null receiver yields an empty item list, 0.0 savings and 0 units, so the screen always
     * gets a non-null value.
     */
    private fun RecoverableItems?.toRecoverableCart() =
        RecoveryRecoverableItems(
            itemList = this?.itemList?.map { it.toRecoveryCartItem() } ?: emptyList(),
            totalSavings = this?.totalSavings ?: 0.0,
            totalUnits = this?.totalUnits ?: 0
        )
}
