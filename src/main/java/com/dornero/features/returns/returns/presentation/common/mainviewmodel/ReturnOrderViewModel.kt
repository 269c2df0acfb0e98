/*
 * Drives a return screen flow. It loads a return's eligibility, declaration status, order, return
 * document and nearby pickup points through Rx use cases, maps them to presentation models, and
 * publishes screen state, navigation results and list data through LiveData. Each load runs its
 * use case on ioScheduler, delivers on mainScheduler, emits ScreenState.Initial first, turns
 * errors into a Failure state and registers its subscription with addDisposable. The return demand
 * being built lives in ReturnDemandManager, which is cleared on creation and updated by the UI
 * events that handleAction routes. The pickup point list, headed by the selected address, is kept
 * here and rewritten on each selection.
 */
package com.dornero.features.returns.returns.presentation.common.mainviewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.MutableLiveData
import com.dornero.features.returns.returns.domain.model.RegainSelectedProduct
import com.dornero.features.returns.returns.domain.usecase.GetAddressBookUseCase
import com.dornero.features.returns.returns.domain.usecase.GetHasDeclarationUseCase
import com.dornero.features.returns.returns.domain.usecase.GetOrderReturnUseCase
import com.dornero.features.returns.returns.domain.usecase.GetPickupPointsUseCase
import com.dornero.features.returns.returns.domain.usecase.GetReturnDocumentUseCase
import com.dornero.features.returns.returns.domain.usecase.IsEligibleToReturnUseCase
import com.dornero.features.returns.returns.presentation.common.BaseViewModel
import com.dornero.features.returns.returns.presentation.common.mainviewmodel.state.MainEvent
import com.dornero.features.returns.returns.presentation.common.mainviewmodel.state.ReturnEvent
import com.dornero.features.returns.returns.presentation.common.mainviewmodel.state.ScreenState
import com.dornero.features.returns.returns.presentation.common.manager.ReturnDemandManager
import com.dornero.features.returns.returns.presentation.common.mapper.AddressMapper
import com.dornero.features.returns.returns.presentation.common.mapper.EnrichAddressMapper
import com.dornero.features.returns.returns.presentation.common.mapper.HasDeclarationResponseMapper
import com.dornero.features.returns.returns.presentation.common.mapper.OrderMapper
import com.dornero.features.returns.returns.presentation.common.mapper.PickupPointMapper
import com.dornero.features.returns.returns.presentation.common.mapper.ReturnDocumentMapper
import com.dornero.features.returns.returns.presentation.common.model.AddressPresentation
import com.dornero.features.returns.returns.presentation.common.model.LabelAttributionSettingsPresentation
import com.dornero.features.returns.returns.presentation.common.model.OrderPresentation
import com.dornero.features.returns.returns.presentation.common.model.PickupPointListItem
import com.dornero.features.returns.returns.presentation.common.model.ReturnDocumentPresentation
import com.dornero.features.returns.returns.presentation.common.model.ReturnProductDetailPresentation
import com.dornero.features.returns.returns.presentation.common.model.ToolbarState
import com.dornero.features.returns.returns.presentation.common.tracker.ReturnsEventTracker
import com.garrinia.core.base.livedata.SingleLiveEvent
import com.garrinia.vpcore.tracking.CrashReporter
import io.reactivex.Scheduler
import io.reactivex.Single
import timber.log.Timber

class ReturnOrderViewModel(
    private val returnId: Long,
    private val regainSelectedProductList: List<RegainSelectedProduct>,
    private val isEligibleToReturnUseCase: IsEligibleToReturnUseCase,
    private val getOrderReturnUseCase: GetOrderReturnUseCase,
    private val getAddressBookUseCase: GetAddressBookUseCase,
    private val getHasDeclarationUseCase: GetHasDeclarationUseCase,
    private val getReturnDocumentUseCase: GetReturnDocumentUseCase,
    private val getPickupPointsUseCase: GetPickupPointsUseCase,
    private val enrichAddressMapper: EnrichAddressMapper,
    private val returnDemandManager: ReturnDemandManager,
    private val addressMapper: AddressMapper,
    private val orderMapper: OrderMapper,
    private val hasDeclarationResponseMapper: HasDeclarationResponseMapper,
    private val returnDocumentMapper: ReturnDocumentMapper,
    private val pickupPointMapper: PickupPointMapper,
    private val errorTracking: CrashReporter,
    val returnsEventTracker: ReturnsEventTracker,
    private val mainScheduler: Scheduler,
    private val ioScheduler: Scheduler,
) : BaseViewModel<ScreenState, ReturnEvent>() {
    /**
     * Address shown as the list header. It must be assigned before a pickup point load completes,
     * or reading it in modifyPickupPoints throws; updatePickupPoints and loadLastUsedAddress both
     * assign it before their results reach the subscriber.
     */
    lateinit var selectedAddressPresentation: AddressPresentation

    /**
     * Mutable backing fields stay private; the public properties below expose them as read-only
     * LiveData through casts.
     */
    private val _toolbarState = MutableLiveData<ToolbarState>()
    private val _returnDocument = SingleLiveEvent<ReturnDocumentPresentation>()
    private val _pickupPoints = MutableLiveData<List<PickupPointListItem>>()
    private val _pickupPointClick = SingleLiveEvent<PickupPointListItem.PickupPointPresentation>()

    val orderPresentation = returnDemandManager.getDemandState()
    val returnDemand = returnDemandManager.getDemandResult()

    val toolbarState = _toolbarState as LiveData<ToolbarState>
    val returnDocument = _returnDocument as LiveData<ReturnDocumentPresentation>

    /**
     * True when the current demand result holds at least one product entry; an empty product list
     * gives false.
     */
    val hasDemand: LiveData<Boolean> =
        Transformations.map(returnDemandManager.getDemandResult()) { returnDemandPresentation ->
            returnDemandPresentation.returnProductInfoPresentation.isNotEmpty()
        }

    val pickupPoints = _pickupPoints as LiveData<List<PickupPointListItem>>
    val pickupPointClick = _pickupPointClick as LiveData<PickupPointListItem.PickupPointPresentation>

    /**
     * Header rows are ignored, so this is true only if some real pickup point row is checked; an
     * empty or header-only list gives false.
     */
    val hasSelectedPickupPoint: LiveData<Boolean> =
        Transformations.map(_pickupPoints) { pickupPoints ->
            pickupPoints.filterIsInstance<PickupPointListItem.PickupPointPresentation>().any { pickupPointPresentation ->
                pickupPointPresentation.checked
            }
        }

    init {
        // Clears any demand held by the manager each time this view model is created, so the flow
        // starts from an empty demand.
        returnDemandManager.clearDemand()
    }

    fun getReturnDocument() {
        // Emits Initial first, then either DocumentLoaded or a NetworkFailure built from the error
        // message. The subscribe error callback is reached only if the success handler itself
        // throws.
        getReturnDocumentUseCase
            .execute(returnId)
            .subscribeOn(ioScheduler)
            .map { returnDocumentMapper.toPresentation(returnId, it) }
            .map<ScreenState> { returnDocument -> ScreenState.Loaded.DocumentLoaded(returnDocumentPresentation = returnDocument) }
            .observeOn(mainScheduler)
            .toObservable()
            .startWith(ScreenState.Initial)
            .doOnError(errorTracking::logException)
            .onErrorReturn { ScreenState.Failure.NetworkFailure(Exception("ReturnOrderViewModel:getReturnDocument()" + it.message)) }
            .subscribe(
                { state ->
                    if (state is ScreenState.Loaded.DocumentLoaded) {
                        // Publishes the document before the state change so observers of either
                        // see a loaded document.
                        _returnDocument.setValue(state.returnDocumentPresentation)
                    } else if (state is ScreenState.Failure) {
                        errorTracking.logException(state.exception)
                    }
                    setState(state)
                },
                errorTracking::logException,
            )
            .addDisposable()
    }

    /**
     * Fetches eligibility, declaration and order in sequence through handleEligibility, stores the
     * order in the manager, copies the preselected product details into the demand, and then
     * chooses the first navigation result.
     */
    fun getReturnInfoAndNavigateToInitialScreen() {
        handleEligibility(isEligibleToReturnUseCase.execute(returnId).subscribeOn(ioScheduler))
            .toObservable()
            .map { order ->
                returnDemandManager.setOrder(order)
                // Despite its name, this call writes the quantity and reason of each preselected
                // product into the demand; no pickup point is loaded here.
                setPickupPoints(order)
                setInitialResult(order)
            }
            .observeOn(mainScheduler)
            .startWith(StateResult(ScreenState.Initial))
            .onErrorReturn {
                // Any failure in the three chained calls ends up here as a GenericFailure state
                // without a result, so no navigation happens.
                StateResult(
                    ScreenState.Failure.GenericFailure(
                        Exception("ReturnOrderViewModel: :getReturnInfoAndNavigateToInitialScreen()" + it.message),
                    ),
                )
            }
            .subscribe({ setStateResult(it) }, { Timber.e(it) })
            .addDisposable()
    }

    private fun setStateResult(stateResult: StateResult) {
        // Failures are logged, and a result is posted only for a Loaded state that carries one.
        // The state is always set last, after any result.
        if (stateResult.state is ScreenState.Failure.GenericFailure) {
            errorTracking.logException(stateResult.state.exception)
        } else if (stateResult.state is ScreenState.Loaded && stateResult.result != null) {
            setResult(stateResult.result)
        }
        setState(stateResult.state)
    }

    private fun setInitialResult(order: OrderPresentation): StateResult {
        val result =
            when {
                // Example: 3 returnable products, eligible and declared gives Idle; the same order
                // without a declaration gives Reload; 0 returnable products or not eligible gives
                // Empty whatever the declaration.
                order.returnableProductCount > 0 && order.isEligibleToReturn ->
                    if (order.hasDeclaration) {
                        ReturnEvent.Idle
                    } else {
                        ReturnEvent.Reload
                    }
                else -> ReturnEvent.Empty
            }
        // The state is always Loaded.Idle; only the result varies.
        return StateResult(ScreenState.Loaded.Idle, result)
    }

    private fun setPickupPoints(order: OrderPresentation) {
        // Iterates in the order of the order's items, because getProductDetails keeps insertion
        // order.
        getProductDetails(order).forEach { (productId, details) ->
            updateReturnProductDetail(productId = productId, details)
        }
    }

    /**
     * Chains three calls: the eligibility flag feeds the declaration mapper, and the mapped
     * declaration's hasDeclaration and eligibleToReturn feed the order mapper. An error at any
     * step fails the returned Single, and the later steps do not run.
     */
    fun handleEligibility(isEligibleToReturnObservable: Single<Boolean>): Single<OrderPresentation> =
        isEligibleToReturnObservable
            .flatMap { isEligibleToReturn ->
                getHasDeclarationUseCase
                    .execute(returnId)
                    .subscribeOn(ioScheduler)
                    .map { hasDeclarationResponse ->
                        hasDeclarationResponseMapper.toPresentation(hasDeclarationResponse, isEligibleToReturn)
                    }
            }
            .flatMap { hasDeclarationResponse ->
                getOrderReturnUseCase
                    .execute(returnId)
                    .subscribeOn(ioScheduler)
                    .map { order ->
                        orderMapper.toPresentation(
                            order,
                            hasDeclarationResponse.hasDeclaration,
                            hasDeclarationResponse.eligibleToReturn,
                        )
                    }
                    .observeOn(mainScheduler)
            }

    /**
     * Wraps a pickup point load into screen states. On success it prepends a header for
     * selectedAddressPresentation and replaces the whole list, so any previous selection is
     * dropped.
     */
    private fun modifyPickupPoints(observable: Single<List<PickupPointListItem.PickupPointPresentation>>) {
        observable
            .toObservable()
            .map<ScreenState> { pickupPointList -> ScreenState.Loaded.PickupPointsLoaded(pickupPointList) }
            .observeOn(mainScheduler)
            .startWith(ScreenState.Initial)
            .doOnError(errorTracking::logException)
            .onErrorReturn { ScreenState.Failure.GenericFailure(Exception("ReturnOrderViewModel class :modifyPickupPoints()" + it.message)) }
            .subscribe(
                { state ->
                    if (state is ScreenState.Loaded.PickupPointsLoaded) {
                        // Example: two points loaded for address A give a three-item list:
                        // Header(A), point 1, point 2.
                        val reply = listOf(PickupPointListItem.Header(address = selectedAddressPresentation)) + state.pickupPointList
                        _pickupPoints.setValue(reply)
                    } else if (state is ScreenState.Failure) {
                        errorTracking.logException(state.exception)
                    }
                    setState(state)
                },
                errorTracking::logException,
            )
            .addDisposable()
    }

    /**
     * Returns Unit? because the Finish branch yields null when nothing is checked. Several events
     * share a result: Close and NavigateAddress post Close, Submit and Retry post Retry, and
     * NavigateSummary and ShowPickupPoints post Reset.
     */
    fun handleAction(action: MainEvent): Unit? =
        when (action) {
            is MainEvent.Dismiss -> getReturnInfoAndNavigateToInitialScreen()
            is MainEvent.Cancel -> setResult(ReturnEvent.Loading)
            is MainEvent.Error -> setState(action.error)
            is MainEvent.NavigateReturnReason -> setResult(ReturnEvent.ReturnReason(action.productId, action.newQuantity))
            is MainEvent.NavigateConfirmation -> setResult(ReturnEvent.Start)
            is MainEvent.Close -> setResult(ReturnEvent.Close)
            is MainEvent.NavigateHome -> setResult(ReturnEvent.Skip)
            is MainEvent.Submit -> setResult(ReturnEvent.Retry)
            is MainEvent.NavigateAddress -> setResult(ReturnEvent.Close)
            is MainEvent.Retry -> setResult(ReturnEvent.Retry)
            is MainEvent.NavigateBack -> setResult(ReturnEvent.Confirm)
            is MainEvent.NavigatePickupPointSchedule -> setResult(ReturnEvent.PickupPointSchedule(action.pickupPointPresentation))
            is MainEvent.NavigateSummary -> setResult(ReturnEvent.Reset)
            is MainEvent.ShowPickupPoints -> loadLastUsedAddress().also { setResult(ReturnEvent.Reset) }
            is MainEvent.Refresh -> setState(ScreenState.Initial)
            is MainEvent.Continue -> setState(ScreenState.Loaded.Idle)
            is MainEvent.NavigateFromFragment -> setState(ScreenState.FragmentNavigation(action.fromFragment))
            is MainEvent.PickupPointClick -> {
                // The chosen point's delivery mode goes into the demand and the point is checked in
                // the list; validating the list (Submit) goes on to the preview.
                returnDemandManager.selectPosition(action.selectedPickupPointPresentation.deliveryMode)
                // saveSelection does nothing if no pickup point list has been loaded yet.
                saveSelection(action.selectedPickupPointPresentation)
            }
            is MainEvent.Finish ->
                _pickupPoints.value
                    ?.filterIsInstance<PickupPointListItem.PickupPointPresentation>()
                    ?.firstOrNull { it.checked }
                    ?.let { _pickupPointClick.setValue(it) }
            is MainEvent.SavePickupPointSelection -> saveSelection(action.pickupPointPresentation)
            is MainEvent.UpdatePickupPoints -> updatePickupPoints(action.selectedAddress)
            is MainEvent.Reset -> returnDemandManager.clearDemand()
            is MainEvent.AddDeclarationMessage -> returnDemandManager.setComment(action.message)
        }

    /**
     * Rebuilds the list with checked flags changed, keeping the header and the item order, and
     * posts it as a new list.
     */
    private fun saveSelection(pickupPoint: PickupPointListItem.PickupPointPresentation) {
        // Without a loaded list there is nothing to mark, so the selection is dropped.
        val points = _pickupPoints.value ?: return
        val updatedList =
            points.mapIndexed { _, item ->
                if (item is PickupPointListItem.PickupPointPresentation) {
                    when {
                        item.checked -> item.copy(checked = false) // Uncheck the previously selected item
                        item.id == pickupPoint.id -> item.copy(checked = true) // Check the newly selected item
                        else -> item
                    }
                } else {
                    item
                }
            }
        _pickupPoints.setValue(updatedList)
    }

    fun setToolbar(newToolbarState: ToolbarState) {
        _toolbarState.setValue(newToolbarState)
    }

    fun updatePickupPoints(address: AddressPresentation) {
        // The address is set before the load starts, so the header built on success uses this
        // address.
        selectedAddressPresentation = address
        modifyPickupPoints(getPickupPoints(address))
    }

    fun updateLabelSettings(labelAttributionSettingsPresentation: LabelAttributionSettingsPresentation) {
        returnDemandManager.setLabelAttributionSettings(labelAttributionSettingsPresentation)
    }

    fun updateReturnProductDetail(
        productId: Long,
        returnProductDetailPresentation: ReturnProductDetailPresentation,
    ) {
        returnDemandManager.updateProduct(productId, returnProductDetailPresentation)
    }

    fun selectReturnItem(productId: Long) {
        returnDemandManager.selectReturnItem(productId)
    }

    /**
     * Fetches the first address-book entry, stores it as the selected address and loads pickup
     * points for it, all as one chained Single.
     */
    fun loadLastUsedAddress() =
        modifyPickupPoints(
            getLastUsedAddresses().flatMap {
                selectedAddressPresentation = it
                getPickupPoints(it)
            },
        )

    fun getLastUsedAddresses(): Single<AddressPresentation> =
        getAddressBookUseCase
            .execute()
            .subscribeOn(ioScheduler)
            .map {
                // Each entry is mapped through the enrich mapper and then the address mapper, and
                // only the first entry is kept.
                it
                    .map { enrichAddress -> enrichAddressMapper.toDomainAddress(enrichAddress) }
                    .map { domain -> addressMapper.toPresentation(domain) }
                    .firstOrNull()
            }

    /**
     * Pickup points come back sorted nearest first by distance, before they are mapped. Example:
     * distances 5, 1, 3 give the order 1, 3, 5.
     */
    fun getPickupPoints(address: AddressPresentation): Single<List<PickupPointListItem.PickupPointPresentation>> =
        getPickupPointsUseCase
            .execute(addressMapper.toDomain(address))
            .subscribeOn(ioScheduler)
            .map { pickupPointList ->
                pickupPointList
                    .sortedBy { pickupPoint -> pickupPoint.distance }
                    .map { domain -> pickupPointMapper.toPresentation(domain) }
            }

    // Pairs each product of the order with the quantity and reason chosen for it, if it was selected
    private fun getProductDetails(order: OrderPresentation): Map<Long, ReturnProductDetailPresentation> {
        // LinkedHashMap keeps the order of order.items. A selected product whose id is not in the
        // order is skipped, and if the selection list repeats an id, only its first entry is used.
        val productDetails = LinkedHashMap<Long, ReturnProductDetailPresentation>()
        for (orderProduct in order.items) {
            val product = regainSelectedProductList.firstOrNull { it.productId == orderProduct.id }
            if (product != null) {
                productDetails[orderProduct.id] =
                    ReturnProductDetailPresentation(product.quantity, product.reasonId, product.reasonLabel)
            }
        }
        return productDetails
    }
}
