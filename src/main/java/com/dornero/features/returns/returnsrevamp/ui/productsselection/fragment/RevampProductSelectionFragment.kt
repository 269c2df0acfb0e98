/*
 * Drives the returns step where the user picks which order items to send back. The adapter calls
 * back into this fragment, which either writes the change straight into the shared feature manager
 * on the activity view model or dispatches a state to the screen's own view model. Observers on
 * the shared order and on the screen view model's state, result and notification streams turn what
 * comes back into MainViewState actions on the activity view model. A throttled next-step button
 * stream checks the order, then either asks for return possibilities or shows an error. The list
 * scroll position is captured on resume and pause and carried across recreation in the saved
 * bundle.
 */
package com.dornero.features.returns.returnsrevamp.ui.productsselection.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.dornero.features.returns.returns.ui.R
import com.dornero.features.returns.returns.ui.databinding.ProductsSelectionBinding as FragmentRevampProductsSelectionBinding
import com.dornero.features.returns.returnsrevamp.presentation.common.mainviewmodel.ReturnsMainViewModel
import com.dornero.features.returns.returnsrevamp.presentation.common.mainviewmodel.state.MainViewState
import com.dornero.features.returns.returnsrevamp.presentation.common.mainviewmodel.state.Notification as NotificationState
import com.dornero.features.returns.returnsrevamp.presentation.common.model.ReturnDeclarationPresentation
import com.dornero.features.returns.returnsrevamp.presentation.common.model.RevampProductPresentation
import com.dornero.features.returns.returnsrevamp.presentation.common.model.RevampToolbarState
import com.dornero.features.returns.returnsrevamp.presentation.productsselection.model.ProductSelectionEvent
import com.dornero.features.returns.returnsrevamp.presentation.productsselection.model.ProductSelectionItem
import com.dornero.features.returns.returnsrevamp.presentation.productsselection.state.ProductSelectionState
import com.dornero.features.returns.returnsrevamp.presentation.productsselection.state.ProductSelectionUiState
import com.dornero.features.returns.returnsrevamp.presentation.productsselection.state.ReturnSelectionAction
import com.dornero.features.returns.returnsrevamp.presentation.productsselection.viewmodel.ProductsSelectionViewModel
import com.dornero.features.returns.returnsrevamp.ui.common.di.RevampReturnOrderComponentProvider
import com.dornero.features.returns.returnsrevamp.ui.common.fragment.ReturnsBaseFragment
import com.dornero.features.returns.returnsrevamp.ui.common.util.KeyboardStatus as ExpansionState
import com.dornero.features.returns.returnsrevamp.ui.common.util.KeyboardStatusObserver
import com.dornero.features.returns.returnsrevamp.ui.productsselection.adapter.ProductsAdapter
import com.dornero.kawaui.atom.notification.NotificationType
import com.dornero.kawaui.atom.sticky_button.KawaUiStickyButtonClassic
import com.garrinia.core.base.viewmodel.ViewModelFactory
import com.garrinia.core.utils.ResourceUtils
import com.garrinia.core.utils.kotlinx.android.arch.lifecycle.activityViewModel
import com.garrinia.core.utils.kotlinx.android.arch.lifecycle.fragmentViewModel
import com.garrinia.core.utils.kotlinx.android.view.hide
import com.garrinia.core.utils.kotlinx.android.view.show
import com.garrinia.dialogs.AlertDialogs
import com.garrinia.utils.ResourceStrings
import com.garrinia.vpcore.tracking.CrashReporter
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Implements ItemsActionsListener, and the adapter is built with this fragment as its listener, so
 * item interactions in the list arrive in the on... callbacks below.
 */
internal class RevampProductSelectionFragment :
    ReturnsBaseFragment<FragmentRevampProductsSelectionBinding>(), ItemsActionsListener {
    /**
     * Both view models are set in onCreate through initViewModels; reading either before then
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: ProductsSelectionViewModel
    private lateinit var activityViewModel: ReturnsMainViewModel
    @Inject lateinit var viewModelFactoryRevamp: ViewModelFactory<ProductsSelectionViewModel>
    @Inject lateinit var activityViewModelFactory: ViewModelFactory<ReturnsMainViewModel>
    /**
     * Used only on screens that ResourceUtils does not treat as large; see observeKeyboardState.
     */
    @Inject lateinit var keyboardManager: KeyboardStatusObserver
    @Inject lateinit var errorTracking: CrashReporter

    private var updating = false
    /**
     * Last scroll snapshot of the list's layout manager; null until one is captured, and while
     * null nothing is saved to or restored from the bundle.
     */
    private var layoutManagerState: Parcelable? = null
    /**
     * Holds the keyboard-status subscription; it stays null on large screens and is disposed in
     * onDestroyView.
     */
    private var nextStepDisposable: Disposable? = null
    /**
     * Created with the fragment, so it outlives each view and is detached from the RecyclerView in
     * onDestroyView.
     */
    private val adapter = ProductsAdapter(this)

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentRevampProductsSelectionBinding
        get() = FragmentRevampProductsSelectionBinding::inflate

    override val toolbarModel: RevampToolbarState
        get() = RevampToolbarState(ResourceStrings.getStringById(R.string.checkout_returns_select_items_title, context))

    public override val screenTag: String
        get() = "RevampAddItemsFragment"

    override fun onDefineReturnReason(
        itemPosition: Int,
        productId: Long,
        newQuantity: Int,
        previousReasonId: Long?,
        recomputeReason: Boolean
    ) {
        updating = false
        // The arguments go in a different order than the parameters: position, previous reason id,
        // product id, new quantity, recompute flag.
        viewModel.dispatch(
            ProductSelectionState.NavigateReturnReason(
                itemPosition,
                previousReasonId,
                productId,
                newQuantity,
                recomputeReason
            )
        )
    }

    override fun onQuantityChanged(productId: Long, quantity: Int) {
        val featureManager = activityViewModel.featureManager
        // Writes straight to the shared feature manager without going through the screen view
        // model.
        featureManager.setQuantity(productId, quantity)
    }

    override fun onItemRemoved(productId: Long) {
        viewModel.dispatch(ProductSelectionState.ProductDeselected(productId))
    }

    override fun onItemSelected(productId: Long) {
        val featureManager = activityViewModel.featureManager
        // Three calls on the shared feature manager for one product, run in this order: disable
        // return, load the order, cancel the return.
        featureManager.setReturnEnabled(productId, false)
        featureManager.loadOrder(productId)
        featureManager.cancelReturn(productId)
    }

    override fun onReturnReasonCleared(productId: Long) {
        viewModel.dispatch(ProductSelectionState.ProductSelected(productId))
    }

    override fun onCommentChanged(productId: Long, message: String) {
        activityViewModel.featureManager.setComment(productId, message)
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout manager must exist before restoreLayoutPosition, which otherwise finds null
        // and restores nothing.
        binding.recyclerView.let { recyclerView ->
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            recyclerView.adapter = adapter

            // Links the sticky next-step button to this list.
            binding.nextStepButton.scrollView = binding.recyclerView
        }

        // The saved bundle is read before restoreLayoutPosition runs, so after process death the
        // bundle value is applied to this view.
        restoreLayoutManagerState(savedInstanceState)
        restoreLayoutPosition()
        // The button stream and the observers are set up after the scroll restore, so the first
        // list submitted is laid out from the restored position.
        bindNextStepButton()
        observeItemsState()
        observeNotifications()
        observeViewModelState()
        observeKeyboardState()
        observeOrder()
    }

    private fun restoreLayoutManagerState(savedInstanceState: Bundle?) {
        savedInstanceState?.getParcelable<Parcelable>(PARAM_LAYOUT_MANAGER_STATE)?.let {
            layoutManagerState = it
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        injectDependencies()
        initViewModels()

        // Idle then Loading are dispatched only on a fresh start; on recreation the screen view
        // model keeps its state and no reload is started.
        if (savedInstanceState == null) {
            viewModel.dispatch(ProductSelectionState.Idle)
            viewModel.dispatch(ProductSelectionState.Loading)
        }
    }

    private fun injectDependencies() {
        (activity as RevampReturnOrderComponentProvider).returnOrderComponent().fragmentComponent().inject(this)
    }

    private fun initViewModels() {
        viewModel = fragmentViewModel(
            ProductsSelectionViewModel::class.java,
            viewModelFactoryRevamp
        )

        // With no activity attached, activityViewModel stays uninitialized and later access to it
        // throws.
        activity?.let {
            activityViewModel = it.activityViewModel(ReturnsMainViewModel::class.java, activityViewModelFactory)
        }
    }

    public override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The key is written only when a snapshot exists.
        putLayoutManagerState(outState)
    }

    private fun putLayoutManagerState(outState: Bundle) {
        layoutManagerState?.let {
            outState.putParcelable(PARAM_LAYOUT_MANAGER_STATE, it)
        }
    }

    public override fun onResume() {
        super.onResume()
        saveLayoutManagerState()
    }

    public override fun onPause() {
        // Captured before super.onPause so the snapshot reflects the list as it was on screen.
        saveLayoutManagerState()
        super.onPause()
    }

    private fun saveLayoutManagerState() {
        // The scroll state is captured on resume and on pause, so the position restored later is
        // the one the list had when this screen was last paused.
        binding.recyclerView.layoutManager?.onSaveInstanceState()?.let {
            layoutManagerState = it
        }
    }

    private fun restoreLayoutPosition() {
        // A LinearLayoutManager keeps restored state pending and applies it on its next layout, so
        // this works before the adapter has items.
        layoutManagerState?.let { state ->
            binding.recyclerView.layoutManager?.onRestoreInstanceState(state)
        }
    }

    public override fun onDestroyView() {
        // Detaching the adapter before super lets the RecyclerView release its view holders while
        // the adapter field lives on with the fragment.
        binding.recyclerView.adapter = null
        super.onDestroyView()

        nextStepDisposable?.dispose()
    }

    private fun scrollToItemDelayed() {
        viewModel.selectedProductId?.let {
            // The delay equals the item animator's add duration, or 0 with no animator, so the
            // scroll happens after inserted items have animated in; selectedProductId is passed as
            // the list position.
            Handler().postDelayed({ scrollToItem(it) }, binding.recyclerView.itemAnimator?.addDuration ?: 0)
        }
    }

    private fun scrollToItem(position: Int) {
        binding.recyclerView.scrollToPosition(position)
        // Cleared so that later order emissions do not scroll again.
        viewModel.selectedProductId = null
    }

    private fun submitSelectedItems() {
        // Snapshots the shared declaration's product info; if the state value is null the view
        // model receives an empty list.
        val return_order = (activityViewModel.featureManager.observeState().value as ReturnDeclarationPresentation?)?.returnProductInfoList?.toMutableList() ?: emptyList()
        viewModel.dispatch(ProductSelectionState.RevampProductsLoaded(return_order))
    }

    // True when no item of the order is checked
    private val isAllItemsSelected: Boolean
        get() {
            // Throws IllegalArgumentException when the order or its items are null; an empty item
            // list yields true.
            return activityViewModel.featureManager.order.value?.items?.none { item: RevampProductPresentation ->
                item.productChecked
            } ?: throw IllegalArgumentException("Required value was null.")
        }

    private val isNextStepAvailable: Boolean
        get() {
            // True only when at least one item is checked and no item shows an empty comment; with
            // two items, one checked and the other showing an empty comment, the result is false.
            return (
                activityViewModel.featureManager.order.value?.items?.any { item: RevampProductPresentation ->
                    item.productChecked
                } ?: throw IllegalArgumentException("Required value was null.")
                ) && !(
                activityViewModel.featureManager.order.value?.items?.any { item: RevampProductPresentation ->
                    item.isCommentEmptyAndDisplayed
                } ?: throw IllegalArgumentException("Required value was null.")
                )
        }

    private fun nextStepClicks(button: KawaUiStickyButtonClassic): Observable<ProductSelectionEvent> {
        // The click listener is installed on subscribe. Each click refreshes the feature manager,
        // then emits Empty if the next step is possible or an error notification if nothing is
        // checked; if items are checked but a shown comment is empty, nothing is emitted.
        return Observable.create { emitter: ObservableEmitter<ProductSelectionEvent> ->
            button.onActionOneButtonClickedListener = {
                if (!emitter.isDisposed) {
                    activityViewModel.featureManager.refresh()
                    if (isNextStepAvailable) {
                        emitter.onNext(ProductSelectionEvent.Empty)
                    } else if (isAllItemsSelected) {
                        val notification = NotificationState(
                            R.string.checkout_returns_products_notification_item_unselected,
                            NotificationType.ERROR,
                            false
                        )
                        emitter.onNext(ProductSelectionEvent.Notification(notification))
                    }
                }
            }
            // Removing the listener on dispose stops clicks from reaching a finished emitter.
            emitter.setCancellable {
                button.onActionOneButtonClickedListener = null
            }
        }
    }

    private fun submitItems(items: List<ProductSelectionItem>) {
        adapter.submitList(items.toList())
    }

    private fun handleItemsResponse(state: ProductSelectionUiState.Success) {
        // Refreshing is sent first. Item rows take precedence over an order, and if both are null
        // only Refreshing is sent.
        activityViewModel.handleAction(MainViewState.Refreshing)
        if (state.productSelectionItems != null) {
            submitItems(state.productSelectionItems)
        } else if (state.revampOrderPresentation != null) {
            activityViewModel.featureManager.setOrder(state.revampOrderPresentation)
        }
    }

    private fun observeItemsState() {
        viewModel.state.observe(viewLifecycleOwner) { state ->
            if (state is ProductSelectionUiState.Success) {
                handleItemsResponse(state)
            } else if (state is ProductSelectionUiState.Empty) {
                // Empty dismisses the main flow.
                activityViewModel.handleAction(MainViewState.Dismissed)
            } else if (state is ProductSelectionUiState.Blocker) {
                // Only the NoBlocker subtype shows the error dialog; other Blocker states are
                // ignored here, and closing the dialog finishes the activity.
                if (state is ProductSelectionUiState.Blocker.NoBlocker) {
                    activityViewModel.handleAction(MainViewState.Refreshing)
                    AlertDialogs.createUnknownErrorDialog(
                        binding.root.context
                    ) { onDialogDismissed() }
                }
            }
        }
    }

    private fun onDialogDismissed() {
        activity?.finish()
    }

    private fun observeNotifications() {
        viewModel.result.observe(viewLifecycleOwner) { action ->
            when (action) {
                is ReturnSelectionAction.ReturnReason -> activityViewModel.handleAction(
                    MainViewState.NavigateReturnReason(
                        action.productId,
                        action.newQuantity,
                        action.previousReasonId
                    )
                )
                is ReturnSelectionAction.ReturnTypeSelection -> {
                    // The declaration is submitted before the main state changes, so it is in
                    // place when the activity view model handles the new state.
                    activityViewModel.featureManager.submitDeclaration(action.labelAttributionMethodPresentation)
                    activityViewModel.handleAction(MainViewState.ReturnMethodsAvailable(action.availableReturnMethods))
                }
                is ReturnSelectionAction.Summary -> {
                    activityViewModel.featureManager.submitDeclaration(action.labelAttributionMethodPresentation)
                    // The summary path also records the chosen return method before moving to
                    // Ready.
                    activityViewModel.featureManager.selectReturnMethod(action.selectedReturnMethod)
                    activityViewModel.handleAction(MainViewState.Ready)
                }
                is ReturnSelectionAction.Default -> activityViewModel.handleAction(MainViewState.Cancelled)
            }
        }
    }

    private fun observeViewModelState() {
        // Every emission becomes a notification on the main screen.
        viewModel.uiState.observe(viewLifecycleOwner) { notification ->
            activityViewModel.handleAction(MainViewState.ShowNotification(notification))
        }
    }

    private fun observeOrder() {
        activityViewModel.featureManager.order.observe(viewLifecycleOwner) { order ->
            viewModel.dispatch(ProductSelectionState.ProductsLoaded(order.items))
            scrollToItemDelayed()
        }
    }

    private fun observeKeyboardState() {
        // On large screens no subscription is made, so the button is never hidden for the
        // keyboard.
        if (!ResourceUtils.isLargeScreen(context)) {
            nextStepDisposable = keyboardManager.observeKeyboardStatus()
                .subscribe(
                    { updateNextStepButton(it) }
                ) { throwable: Throwable -> errorTracking.logException(throwable) }
        }
    }

    private fun updateNextStepButton(expansionState: ExpansionState?) {
        // A null or other status leaves the button as it is.
        when (expansionState) {
            ExpansionState.CLOSED -> binding.nextStepButton.show()
            ExpansionState.OPEN -> binding.nextStepButton.hide()
            else -> Unit
        }
    }

    private fun bindNextStepButton() {
        // throttleFirst lets the first click through and drops any others within 200 ms; clicks at
        // 0, 150 and 250 ms pass at 0 and 250.
        nextStepClicks(binding.nextStepButton)
            .throttleFirst(
                NEXT_STEP_THROTTLE_INTERVAL_IN_MILLIS.toLong(),
                TimeUnit.MILLISECONDS,
                AndroidSchedulers.mainThread()
            )
            .subscribe(createNextStepObserver())
    }

    private fun createNextStepObserver(): Observer<ProductSelectionEvent> {
        return object : Observer<ProductSelectionEvent> {
            override fun onSubscribe(d: Disposable) {
                // No action
            }

            override fun onNext(nextStepState: ProductSelectionEvent) {
                // RevampProductsLoaded is dispatched before either branch, so it goes out even
                // when only a notification follows.
                submitSelectedItems()
                if (nextStepState is ProductSelectionEvent.Empty) {
                    viewModel.dispatch(
                        ProductSelectionState.GetReturnPossibilities(requireProductsModel.returnProductInfoList)
                    )
                } else if (nextStepState is ProductSelectionEvent.Notification) {
                    activityViewModel.handleAction(
                        MainViewState.ShowNotification(
                            nextStepState.notification
                        )
                    )
                }
            }

            /**
             * Errors are ignored, and the source built in nextStepClicks never calls onError
             * itself.
             */
            override fun onError(e: Throwable) {
                // No action
            }

            override fun onComplete() {
                // No action
            }
        }
    }

    private val requireProductsModel: ReturnDeclarationPresentation
        get() {
            // Reads the current value of the shared declaration state without observing it.
            return activityViewModel.featureManager.observeState().value
                ?: throw IllegalArgumentException("Required value was null.")
        }

    companion object {
        /**
         * Window used by throttleFirst in bindNextStepButton.
         */
        private const val NEXT_STEP_THROTTLE_INTERVAL_IN_MILLIS = 200
        /**
         * Bundle key for the layout manager snapshot, written in onSaveInstanceState and read in
         * onViewCreated.
         */
        private const val PARAM_LAYOUT_MANAGER_STATE = "param:layout_manager_state"

        fun newInstance(): RevampProductSelectionFragment {
            return RevampProductSelectionFragment()
        }
    }
}
