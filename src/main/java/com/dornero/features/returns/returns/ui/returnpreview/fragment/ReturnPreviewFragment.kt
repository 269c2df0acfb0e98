/*
 * Hosts the return preview screen. It is injected from the activity's component in onAttach and
 * builds its own ReturnPreviewViewModel plus the shared ReturnOrderViewModel. On a fresh start it
 * sends LoadData with the activity's return demand and the order's declaration flag. It then
 * reacts to the preview state: Loading sends Refresh and Continue to the activity model and fills
 * the list, Error allows back handling and reports a generic failure, and Completed sends Refresh.
 * The list holds the order items that match the return demand, wrapped in header and footer
 * markers.
 */
package com.dornero.features.returns.returns.ui.returnpreview.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.dornero.features.returns.returns.presentation.common.mainviewmodel.ReturnOrderViewModel
import com.dornero.features.returns.returns.presentation.common.mainviewmodel.state.MainEvent
import com.dornero.features.returns.returns.presentation.common.mainviewmodel.state.ScreenState
import com.dornero.features.returns.returns.presentation.common.model.OrderPresentation
import com.dornero.features.returns.returns.presentation.common.model.ProductItemPresentation.EmptyProductItemPresentation
import com.dornero.features.returns.returns.presentation.common.model.ProductItemPresentation.UnknownProductItemPresentation
import com.dornero.features.returns.returns.presentation.returnpreview.state.ReturnPreviewAction
import com.dornero.features.returns.returns.presentation.returnpreview.state.ReturnPreviewState
import com.dornero.features.returns.returns.presentation.returnpreview.viewmodel.ReturnPreviewViewModel
import com.dornero.features.returns.returns.ui.common.di.ReturnOrderComponentProvider
import com.dornero.features.returns.returns.ui.common.fragment.BackHandler
import com.dornero.features.returns.returns.ui.common.fragment.TaggedFragment
import com.dornero.features.returns.returns.ui.databinding.FragmentReturnPreviewBinding
import com.dornero.features.returns.returns.ui.returnpreview.adapter.ReturnPreviewAdapter
import com.garrinia.core.base.viewmodel.ViewModelFactory
import com.garrinia.core.utils.kotlinx.android.arch.lifecycle.activityViewModel
import com.garrinia.core.utils.kotlinx.android.arch.lifecycle.fragmentViewModel
import javax.inject.Inject

internal class ReturnPreviewFragment : Fragment(), BackHandler, TaggedFragment {

    /**
     * Both factories are filled by injectDependencies before onCreate uses them in initViewModels.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<ReturnPreviewViewModel>

    @Inject
    lateinit var activityViewModelFactory: ViewModelFactory<ReturnOrderViewModel>

    /**
     * Non-null only between onCreateView and onDestroyView. The binding getter throws
     * IllegalStateException outside that window.
     */
    private var _binding: FragmentReturnPreviewBinding? = null
    private val binding: FragmentReturnPreviewBinding
        get() = _binding ?: throw IllegalStateException()

    /**
     * Created once per fragment instance, so it outlives each view. It is therefore detached in
     * onDestroyView.
     */
    private val adapter: ReturnPreviewAdapter = ReturnPreviewAdapter(::onClickReturnDocuments)

    private lateinit var viewModel: ReturnPreviewViewModel
    private lateinit var activityViewModel: ReturnOrderViewModel

    /**
     * False until an Error state arrives. hasUnsavedChanges reports this flag.
     */
    private var canHandleBack = false
    override fun hasUnsavedChanges(): Boolean {
        return canHandleBack
    }

    /**
     * Always returns false.
     */
    override fun handleBackPress(): Boolean {
        return false
    }

    override fun getScreenTag(): String = "ReturnPreviewFragment"

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the factories are set before any later
        // lifecycle callback.
        injectDependencies()
        super.onAttach(context)
    }

    private fun injectDependencies() {
        // Throws ClassCastException if the host activity does not implement
        // ReturnOrderComponentProvider.
        val componentProvider = activity as ReturnOrderComponentProvider
        componentProvider
            .returnOrderComponent
            .fragmentComponent
            .injectReturnPreviewFragment(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initViewModels()

        // Skipped when the fragment is restored from saved state, so LoadData is not resent. If
        // the activity has no order or no return demand yet, onCreate returns without loading.
        if (savedInstanceState == null) {
            val orderPresentation =
                activityViewModel.orderPresentation.value ?: return
            val returnDemandPresentation =
                activityViewModel.returnDemand.value ?: return
            viewModel.handleAction(ReturnPreviewAction.LoadData(returnDemandPresentation, orderPresentation.hasDeclaration))
        }
    }

    /**
     * Sets up ViewModel for this Fragment.
     */
    private fun initViewModels() {
        viewModel = fragmentViewModel(ReturnPreviewViewModel::class.java, viewModelFactory)
        activityViewModel = requireActivity().activityViewModel(ReturnOrderViewModel::class.java, activityViewModelFactory)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentReturnPreviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter is cleared before the binding is dropped, so the RecyclerView releases the
        // fragment-owned adapter along with the old view.
        binding.recyclerView.adapter = null
        _binding = null
    }

    /** @see [Fragment.onViewCreated] */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewState()
    }

    /**
     * Subscribes to viewState and reacts to the current state.
     */
    private fun observeViewState() {
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, which keeps
        // the binding access in showPreview valid.
        viewModel.state.observe(viewLifecycleOwner) { viewState ->
            when (viewState) {
                is ReturnPreviewState.Loading -> {
                    // Refresh is sent before Continue, and only then is the order read from the
                    // activity model.
                    activityViewModel.handleAction(MainEvent.Refresh)
                    activityViewModel.handleAction(MainEvent.Continue)
                    val orderPresentation = activityViewModel.orderPresentation.value

                    // Without an order the preview list stays empty for this state.
                    if (orderPresentation != null) {
                        showPreview(orderPresentation)
                    }
                }
                is ReturnPreviewState.Error -> {
                    // Back handling is enabled before the failure is passed to the activity model.
                    setCanHandleBack(true)
                    activityViewModel.handleAction(MainEvent.Error(ScreenState.Failure.GenericFailure(viewState.exception)))
                }
                is ReturnPreviewState.Completed -> {
                    activityViewModel.handleAction(MainEvent.Refresh)
                }
            }
        }
    }

    private fun onClickReturnDocuments() {
        activityViewModel.getReturnDocument()
    }

    /**
     * Each Loading state reapplies the layout manager and adapter before refreshing the items.
     */
    private fun showPreview(orderPresentation: OrderPresentation) = with(binding.recyclerView) {
        setHasFixedSize(true)
        layoutManager = LinearLayoutManager(this@ReturnPreviewFragment.context)

        adapter = this@ReturnPreviewFragment.adapter

        // Header and footer items are added around the product items
        updateProductItems(orderPresentation)
    }

    private fun updateProductItems(orderPresentation: OrderPresentation) {
        // Returns without touching the adapter if the activity has no return demand.
        val returnDemandPresentation = activityViewModel.returnDemand.value ?: return

        adapter.updateItems(
            listOf(EmptyProductItemPresentation) +
                returnDemandPresentation.let {
                    // An order item is kept only if some return info has the same productId, the
                    // item is not returnInProcess, and the item has returnProductDetails. For
                    // example, with demand ids A and B and order items A (details set), B (return
                    // in process) and C, the list becomes header, A, footer.
                    orderPresentation.items.filter { productPresentation ->
                            it.returnProductInfoPresentation
                                .any { returnProductInfos ->
                                    productPresentation.id == returnProductInfos.productId &&
                                        !productPresentation.returnInProcess &&
                                        productPresentation.returnProductDetails != null
                                }
                        }
                } + listOf(UnknownProductItemPresentation),
            orderPresentation
        )
    }

    /**
     * Called with true from the Error branch.
     */
    fun setCanHandleBack(canHandleBack: Boolean) {
        this.canHandleBack = canHandleBack
    }

    /**
     * Always true.
     */
    override fun canGoBack(): Boolean {
        return true
    }
}
