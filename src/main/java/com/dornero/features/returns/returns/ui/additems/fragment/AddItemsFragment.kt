/*
 * Shows the products a user may return, sends list actions to AddItemsViewModel and turns its
 * results into navigation events on the activity-scoped ReturnOrderViewModel. onCreate builds both
 * view models and sends Initial only on a first creation. onViewCreated then observes the
 * label-attribution result, the effect stream, the selected return id and the label settings. Only
 * a Success result builds the RecyclerView, and only then does the fragment start observing the
 * order items and the submit button. Label settings go to both view models, and the fragment view
 * model is then asked for the products to return.
 */
package com.dornero.features.returns.returns.ui.additems.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.VisibleForTesting
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.dornero.features.returns.returns.presentation.additems.state.AddItemsAction
import com.dornero.features.returns.returns.presentation.additems.state.AddItemsEffect
import com.dornero.features.returns.returns.presentation.additems.state.LabelAttributionResult
import com.dornero.features.returns.returns.presentation.additems.viewmodel.AddItemsViewModel
import com.dornero.features.returns.returns.presentation.common.mainviewmodel.ReturnOrderViewModel
import com.dornero.features.returns.returns.presentation.common.mainviewmodel.state.MainEvent
import com.dornero.features.returns.returns.presentation.common.model.LabelAttributionSettingsPresentation
import com.dornero.features.returns.returns.presentation.common.model.OrderPresentation
import com.dornero.features.returns.returns.presentation.common.model.ProductItemPresentation
import com.dornero.features.returns.returns.ui.R
import com.dornero.features.returns.returns.ui.additems.adapter.ItemsAdapter
import com.dornero.features.returns.returns.ui.common.di.ReturnOrderComponentProvider
import com.dornero.features.returns.returns.ui.common.fragment.TaggedFragment
import com.dornero.features.returns.returns.ui.databinding.FragmentAddItemBinding
import com.garrinia.core.base.viewmodel.ViewModelFactory
import com.garrinia.core.utils.kotlinx.android.arch.lifecycle.activityViewModel
import com.garrinia.core.utils.kotlinx.android.arch.lifecycle.fragmentViewModel
import javax.inject.Inject

class AddItemsFragment : Fragment(), TaggedFragment, ItemsActionsListener {

    @VisibleForTesting
    lateinit var viewModel: AddItemsViewModel

    @VisibleForTesting
    lateinit var activityViewModel: ReturnOrderViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<AddItemsViewModel>

    @Inject
    lateinit var activityViewModelFactory: ViewModelFactory<ReturnOrderViewModel>

    /**
     * Assigned only in setupRecyclerView, so showProducts must not run before a Success result has
     * arrived, or the lateinit access throws.
     */
    private lateinit var productsAdapter: ItemsAdapter
    override fun getScreenTag(): String = AddItemsFragment::class.java.simpleName

    private var bindingOrNull: FragmentAddItemBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView; any other access throws
     * IllegalStateException.
     */
    @VisibleForTesting
    internal val binding: FragmentAddItemBinding
        get() = bindingOrNull ?: throw IllegalStateException()

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so both factories are set before createViewModels
        // reads them in onCreate.
        injectDependencies()
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        createViewModels()
        // A recreated fragment has a non-null bundle, so Initial is sent once per first creation
        // and not again on recreation.
        if (savedInstanceState == null) {
            viewModel.onAction(AddItemsAction.Initial)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        bindingOrNull = FragmentAddItemBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter lives in a fragment field that outlives the view, so it is detached before
        // the binding is dropped.
        binding.recyclerView.adapter = null
        bindingOrNull = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every observer below is tied to viewLifecycleOwner, so each stops at onDestroyView and
        // is registered again with the next view.
        observeEvents()
        observeState()
        observeViewModel()
    }

    private fun injectDependencies() {
        (activity as ReturnOrderComponentProvider)
            .returnOrderComponent
            .fragmentComponent
            .injectAddItemsFragment(this)
    }

    @VisibleForTesting
    internal fun createViewModels() {
        viewModel = fragmentViewModel(AddItemsViewModel::class.java, viewModelFactory)
        // Inside apply the activity is non-null, so requireActivity cannot throw; with no
        // activity, activityViewModel stays unset.
        activity?.apply {
            activityViewModel = requireActivity().activityViewModel(ReturnOrderViewModel::class.java, activityViewModelFactory)
        }
    }

    private fun observeViewModel() = with(viewModel) {
        returnIdData.observe(this@AddItemsFragment.viewLifecycleOwner) { productId ->
            handleProductId(productId)
        }
        labelAttributionSettingsData.observe(this@AddItemsFragment.viewLifecycleOwner) { labelAttributionSettings ->
            handleLabelAttributionSettings(labelAttributionSettings)
        }
    }

    private fun handleProductId(productId: Long) {
        // The id from returnIdData is handed to the shared view model as the selected return item.
        activityViewModel.selectReturnItem(productId)
    }

    private fun handleLabelAttributionSettings(labelAttributionSettings: LabelAttributionSettingsPresentation) {
        // The shared view model gets the settings first, and then the fragment view model is asked
        // for the products under those settings.
        activityViewModel.updateLabelSettings(labelAttributionSettings)
        viewModel.onAction(AddItemsAction.ProductsToReturn(labelAttributionSettings))
    }

    private fun observeProducts() = with(activityViewModel) {
        orderPresentation.observe(this@AddItemsFragment.viewLifecycleOwner) { order ->
            handleProducts(order)
        }
    }

    private fun handleProducts(order: OrderPresentation) {
        showProducts(order.items)
    }

    private fun observeState() = with(viewModel) {
        result.observe(this@AddItemsFragment.viewLifecycleOwner) { state ->
            handleAddItemsState(state)
        }
    }

    private fun handleAddItemsState(state: AddItemsEffect) {
        // ReturnReason carries its productId and newQuantity into NavigateReturnReason; the other
        // three effects map to events without data.
        when (state) {
            is AddItemsEffect.ReturnReason -> activityViewModel.handleAction(
                MainEvent.NavigateReturnReason(
                    state.productId,
                    state.newQuantity
                )
            )
            is AddItemsEffect.Cancelled -> activityViewModel.handleAction(MainEvent.NavigateSummary)
            is AddItemsEffect.Confirmed -> activityViewModel.handleAction(MainEvent.NavigateHome)
            is AddItemsEffect.Reset -> activityViewModel.handleAction(MainEvent.ShowPickupPoints)
        }
    }

    private fun observeEvents() = with(viewModel) {
        state.observe(this@AddItemsFragment.viewLifecycleOwner) { event ->
            handleAddItemsEvent(event)
        }
    }

    private fun handleAddItemsEvent(event: LabelAttributionResult) {
        // Success builds the list; Idle asks the activity to refresh; Error passes its errorType
        // on unchanged.
        when (event) {
            is LabelAttributionResult.Success -> setupRecyclerView()
            is LabelAttributionResult.Idle -> activityViewModel.handleAction(MainEvent.Refresh)
            is LabelAttributionResult.Error -> activityViewModel.handleAction(MainEvent.Error(event.errorType))
        }
    }

    override fun onItemRemoved(productId: Long) {
        // Adapter callback; removal is resolved by the view model, not by editing the list here.
        viewModel.onAction(AddItemsAction.DeleteReturnProduct(productId))
    }

    override fun onItemQuantityChanged(productId: Long, newQuantity: Int) {
        // A quantity change first needs a return reason, so it goes to DefineReturnReason with the
        // new quantity.
        viewModel.onAction(AddItemsAction.DefineReturnReason(productId, newQuantity))
    }

    @VisibleForTesting
    internal fun showProducts(products: List<ProductItemPresentation.ProductPresentation>) {
        // The empty item is always put first, so three products become four entries, with the
        // products at positions 1 to 3.
        productsAdapter.submitList(
            listOf(ProductItemPresentation.EmptyProductItemPresentation) + products
        )
        // Continue is sent again after each new product list is submitted.
        activityViewModel.handleAction(MainEvent.Continue)
    }

    @VisibleForTesting
    internal fun observeSubmitButton() = with(activityViewModel) {
        // The button follows hasDemand, so it can only be clicked while the shared view model
        // reports a demand.
        hasDemand.observe(
            this@AddItemsFragment.viewLifecycleOwner
        ) { enabled ->
            handleSubmitEnabled(enabled)
        }
        binding.labelAttributionButton.setOnClickListener { view ->
            handleSubmitClick(view)
        }
    }

    private fun handleSubmitEnabled(enabled: Boolean) {
        binding.labelAttributionButton.isEnabled = enabled
    }

    private fun handleSubmitClick(view: View) {
        // If returnDemand holds null at click time, no action is sent.
        activityViewModel.returnDemand.value
            ?.apply {
                viewModel.onAction(AddItemsAction.GetLabelAttribution(this))
            }
    }

    private fun setupRecyclerView() {
        // Continue is sent before the adapter exists; showProducts sends it again once the order
        // items arrive.
        activityViewModel.handleAction(MainEvent.Continue)
        val itemDecoration = createItemDecoration()
        productsAdapter = ItemsAdapter(this@AddItemsFragment)
        with(binding.recyclerView) {
            // setHasFixedSize tells the RecyclerView that changes to its items do not change its
            // own size.
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            adapter = productsAdapter
            addItemDecoration(itemDecoration)
        }
        // Products and the button are observed only after the adapter is set, since showProducts
        // and the click handler depend on it and on the binding.
        observeProducts()
        observeSubmitButton()
    }

    @VisibleForTesting
    internal fun createItemDecoration(): DividerItemDecoration {
        // The divider uses the platform default drawable unless the context exists and the light
        // gray drawable resolves.
        return DividerItemDecoration(
            context,
            DividerItemDecoration.VERTICAL
        ).apply {
            context?.let {
                ContextCompat.getDrawable(it, R.drawable.divider_light_gray)?.let { drawable ->
                    setDrawable(drawable)
                }
            }
        }
    }

    companion object
}
