/*
 * Runs the product selection step of a return flow, with dispatch routing every screen action to a
 * loader, a list update or a tracking call. loadOrder fetches the order and publishes a Success
 * state. updateProducts, the drop-down toggles and loadReturnPossibilities all read that Success
 * from state.value and do nothing without it, so the order load must finish first. Return
 * possibilities become a navigation result through setResult, and failures become a one-shot
 * notification. The notification is emitted while the earlier content is kept on screen.
 */
package com.dornero.features.returns.returnsrevamp.presentation.productsselection.viewmodel

import androidx.lifecycle.LiveData
import com.dornero.features.returns.returns.presentation.common.BaseViewModel
import com.dornero.features.returns.returns.ui.R
import com.dornero.features.returns.returnsrevamp.domain.usecase.GetReturnPossibilitiesUseCase
import com.dornero.features.returns.returnsrevamp.domain.usecase.RevampGetOrderReturnUseCase
import com.dornero.features.returns.returnsrevamp.presentation.common.mainviewmodel.state.Notification as NotificationState
import com.dornero.features.returns.returnsrevamp.presentation.common.mapper.ReturnOrderMapper
import com.dornero.features.returns.returnsrevamp.presentation.common.mapper.ReturnPossibilitiesMapper
import com.dornero.features.returns.returnsrevamp.presentation.common.mapper.ReturnProductInfoMapper
import com.dornero.features.returns.returnsrevamp.presentation.common.model.ReturnMethodPresentation
import com.dornero.features.returns.returnsrevamp.presentation.common.model.ReturnPossibilitiesPresentation
import com.dornero.features.returns.returnsrevamp.presentation.common.model.RevampProductPresentation
import com.dornero.features.returns.returnsrevamp.presentation.common.model.RevampReturnProductInfoPresentation
import com.dornero.features.returns.returnsrevamp.presentation.common.tracker.TrackerManager
import com.dornero.features.returns.returnsrevamp.presentation.productsselection.model.ProductSelectionItem
import com.dornero.features.returns.returnsrevamp.presentation.productsselection.state.ProductSelectionState
import com.dornero.features.returns.returnsrevamp.presentation.productsselection.state.ProductSelectionUiState
import com.dornero.features.returns.returnsrevamp.presentation.productsselection.state.ReturnSelectionAction
import com.dornero.kawaui.atom.notification.NotificationType
import com.garrinia.core.base.livedata.SingleLiveEvent
import com.garrinia.core.utils.kotlinx.lang.isLastIndex
import com.garrinia.vpcore.tracking.CrashReporter
import io.reactivex.Scheduler

/**
 * Use-case work is subscribed on ioScheduler and delivered on mainScheduler. So setState,
 * setResult and the notification are always updated from the main scheduler's thread.
 */
internal class ProductsSelectionViewModel(
    private val orderId: Long,
    private val returnPossibilitiesUseCase: GetReturnPossibilitiesUseCase,
    private val errorTracking: CrashReporter,
    private val revampGetOrderReturnUseCase: RevampGetOrderReturnUseCase,
    private val revampOrderMapper: ReturnOrderMapper,
    private val trackerManager: TrackerManager,
    private val revampReturnProductInfoMapper: ReturnProductInfoMapper,
    private val returnPossibilitiesMapper: ReturnPossibilitiesMapper,
    private val mainScheduler: Scheduler,
    private val ioScheduler: Scheduler
) : BaseViewModel<ProductSelectionUiState, ReturnSelectionAction>() {

    /**
     * Holds the itemPosition of the last NavigateReturnReason action, not a product id.
     * applyLoadedSelection is the only writer.
     */
    var selectedProductId: Int? = null

    /**
     * Carries single-delivery notifications. reduceState emits one only when a possibilities
     * request ends in errorState.
     */
    private val mutableUiState: SingleLiveEvent<NotificationState> = SingleLiveEvent()
    val uiState: LiveData<NotificationState> = mutableUiState

    /**
     * Shared by two paths: an empty list of return methods, and any error in the possibilities
     * stream. Both show the same unknown-error notification.
     */
    private val errorState =
        ProductSelectionUiState.Blocker.NoBlockerError(
            notification = NotificationState(
                textRes = R.string.mobile_global_errors_alert_unknown_error_text,
                notificationType = NotificationType.ERROR,
                showIcon = false
            )
        )

    private fun mapToProductModels(revampProductPresentation: List<RevampProductPresentation>): List<ProductSelectionItem> {
        // Each item's separator flag is the inverse of isLastIndex for its position in the
        // incoming list.
        return revampProductPresentation.mapIndexed { index, item ->
            ProductSelectionItem(
                hasSeparator = !revampProductPresentation.isLastIndex(index),
                product = item
            )
        }
    }

    private fun loadReturnPossibilities(returnProductsInfo: List<RevampReturnProductInfoPresentation>) {
        // Captures the Success snapshot when the call is made. The response is merged into this
        // snapshot, not into whatever state is current when it arrives.
        val state = state.value as? ProductSelectionUiState.Success ?: return
            // The stream first emits Empty, so the screen goes to Empty while the request runs.
            // onErrorReturn turns upstream errors into errorState after they are logged, so the
            // subscribe error callback only sees failures raised after that point.
            returnPossibilitiesUseCase.execute(
                orderId,
                returnProductsInfo.map {
                    // Each presentation entry is mapped to its domain form before the request is
                    // sent.
                    revampReturnProductInfoMapper.toDomain(
                        it
                    )
                }
            ).map { returnPossibilitiesMapper.toPresentation(it) }
                .map { mapPossibilitiesToState(it) }
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .toObservable()
                .startWith(ProductSelectionUiState.Empty)
                .doOnError { errorTracking.logException(it) }
                .onErrorReturn { errorState }
                .subscribe(
                    { reduceState(state, it) },
                    { errorTracking.logException(it) }
                ).addDisposable()
    }

    /**
     * Traces: Empty sets Empty. A Success with possibilities sets a navigation result and then
     * restores the snapshot with those possibilities added. NoBlockerError emits its notification
     * and puts the snapshot back.
     */
    private fun reduceState(
        previousState: ProductSelectionUiState.Success,
        newState: ProductSelectionUiState
    ) {
        if (newState is ProductSelectionUiState.Blocker.NoBlockerError) {
            // On error the notification is shown and the previous content is kept
            emitUiState(newState.notification)
            setState(previousState)
        } else {
            // A Success that carries no possibilities produces no navigation result, only the
            // state update below.
            if (newState is ProductSelectionUiState.Success && newState.returnPossibilitiesPresentation != null) {
                setResult(
                    newState.returnPossibilitiesPresentation.toReturnMethodsState()
                )
            }
            setState(
                if (newState is ProductSelectionUiState.Success) {
                    // Only the possibilities are taken from the new state. The order and the
                    // product items come from the snapshot.
                    previousState.copy(returnPossibilitiesPresentation = newState.returnPossibilitiesPresentation)
                } else {
                    newState
                }
            )
        }
    }

    /**
     * Example: the methods [A, NegativeRefund] give Default. The methods [A, B] give
     * ReturnTypeSelection carrying both, along with the label attribution.
     */
    private fun ReturnPossibilitiesPresentation.toReturnMethodsState(): ReturnSelectionAction {
        // A negative refund among the offered methods is reported instead of the method list
        return if (availableReturnMethods.isNotEmpty() &&
            availableReturnMethods.any { it is ReturnMethodPresentation.NegativeRefund }
        ) {
            ReturnSelectionAction.Default
        } else {
            ReturnSelectionAction.ReturnTypeSelection(availableReturnMethods, labelAttributionMethodPresentation)
        }
    }

    private fun mapPossibilitiesToState(returnPossibilitiesPresentation: ReturnPossibilitiesPresentation): ProductSelectionUiState {
        // With no methods, the screen shows the error notification and keeps its content, and no
        // navigation result is set.
        return if (returnPossibilitiesPresentation.availableReturnMethods.isEmpty()) {
            errorState
        } else {
            ProductSelectionUiState.Success(returnPossibilitiesPresentation = returnPossibilitiesPresentation)
        }
    }

    private fun emitUiState(notificationState: NotificationState) {
        mutableUiState.value = notificationState
    }

    /**
     * Runs with no check of the current state. A failure is logged and turned into
     * Blocker.NoBlocker rather than into a notification.
     */
    private fun loadOrder() {
            revampGetOrderReturnUseCase.execute(orderId)
                .map {
                    // The new Success carries only the mapped order. The product items arrive
                    // later through ProductsLoaded.
                    StateResult(
                        state = ProductSelectionUiState.Success(
                            revampOrderPresentation = revampOrderMapper.toPresentation(
                                revampOrder = it
                            )
                        )
                    )
                }
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .toObservable()
                .startWith(StateResult(ProductSelectionUiState.Empty))
                .doOnError { errorTracking.logException(it) }
                .onErrorReturn { StateResult(ProductSelectionUiState.Blocker.NoBlocker) }
                .subscribe(
                    { setState(it.state) },
                    { errorTracking.logException(it) }
                ).addDisposable()
    }

    /**
     * Public and also reached through dispatch. It stores the position, asks to navigate to the
     * reason step with the product id, new quantity and previous reason id, then tracks the
     * change-reason click only when reasonModification is true.
     */
    fun applyLoadedSelection(action: ProductSelectionState.NavigateReturnReason) {
        selectedProductId = action.itemPosition
        setResult(
            ReturnSelectionAction.ReturnReason(
                action.productId,
                action.newQuantity,
                action.previousReasonId
            )
        )
        trackAutoSelection(action.reasonModification)
    }

    fun dispatch(action: ProductSelectionState) {
        // Idle starts the order load, and Loading only records the page view.
        // GetReturnPossibilities needs a Success state to exist already.
        when (action) {
            is ProductSelectionState.Loading -> trackerManager.trackSelectionPageView()
            is ProductSelectionState.ProductSelected -> selectProduct(action.productId)
            is ProductSelectionState.ProductDeselected -> deselectProduct(action.productId)
            is ProductSelectionState.Idle -> loadOrder()
            is ProductSelectionState.GetReturnPossibilities -> loadReturnPossibilities(action.returnProductsInfo)
            is ProductSelectionState.NavigateReturnReason -> applyLoadedSelection(action)
            is ProductSelectionState.ProductsLoaded -> updateProducts(action.products)
            is ProductSelectionState.RevampProductsLoaded -> onItemsSelected(action.revampReturnProductInfoList)
        }
    }

    private fun deselectProduct(productId: Long) {
        updateProductSelection(
            productId = productId,
            isSelected = false
        )
    }

    private fun selectProduct(productId: Long) {
        updateProductSelection(
            productId = productId,
            isSelected = true
        )
    }

    /**
     * Flips dropDownDisplayed on items whose product id matches and leaves the others as they are.
     * The state is left untouched if it is not Success or has no items yet.
     */
    private fun updateProductSelection(productId: Long, isSelected: Boolean) {
        val state = state.value as? ProductSelectionUiState.Success ?: return
        val updatedProductItems = state.productSelectionItems?.map {
            if (it.product.id == productId) {
                it.copy(dropDownDisplayed = isSelected)
            } else {
                it
            }
        } ?: return

        setState(
            state.copy(
                productSelectionItems = updatedProductItems
            )
        )
    }

    /**
     * Only tracks the validation click. The state and the navigation result are not changed here.
     */
    private fun onItemsSelected(revampReturnProductInfoList: List<RevampReturnProductInfoPresentation>) {
        trackSelectedItems(revampReturnProductInfoList)
    }

    private fun trackAutoSelection(selected: Boolean) {
        if (selected) {
            trackerManager.trackChangeReasonClick()
        }
    }


    private fun trackSelectedItems(revampReturnProductInfoList: List<RevampReturnProductInfoPresentation>) {
        trackerManager.trackSelectionValidationClick(revampReturnProductInfoList)
    }

    private fun updateProducts(products: List<RevampProductPresentation>) {
        val state = state.value as? ProductSelectionUiState.Success ?: return

        // The first product list builds fresh items. Later lists are merged so that each item
        // keeps its separator and drop-down flags.
        val productSelectionItems = if (state.productSelectionItems == null) {
            mapToProductModels(products)
        } else {
            mergeProducts(state.productSelectionItems, products)
        }

        setState(
            state.copy(
                productSelectionItems = productSelectionItems
            )
        )
    }

    private fun mergeProducts(
        oldList: List<ProductSelectionItem>,
        newList: List<RevampProductPresentation>
    ): List<ProductSelectionItem> {
        // The result follows newList's order and size, and old items whose id is absent from
        // newList are dropped. Example: old [1 with separator, 2 without] and new [2', 1'] give
        // [2' without separator, 1' with separator], because copy keeps the old flags.
        return newList.map { newProduct ->
            val matchingExistingItem = oldList.firstOrNull {
                it.product.id == newProduct.id
            } ?: throw NoSuchElementException("It's not possible update a product that doesn't exist in the product list")

            matchingExistingItem.copy(product = newProduct)
        }
    }
}
