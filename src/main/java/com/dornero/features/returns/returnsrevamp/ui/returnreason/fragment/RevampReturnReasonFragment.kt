/*
 * Shows the return reasons for one order product and passes the chosen reason back to the shared
 * returns flow. On first creation it copies the product id, quantity and last reason id from the
 * arguments into the fragment-scoped ReturnReasonViewModel and asks it to load reasons. That view
 * model owns the reason state, while the activity-scoped ReturnsMainViewModel is told what to show
 * and receives the saved selection through its featureManager. A click in ReturnReasonAdapter
 * becomes a ReasonSelected action, and a later saveReasonEvent writes the selection to
 * featureManager and then dispatches Dismiss. newInstance writes the same argument keys that
 * sendArguments reads.
 */
package com.dornero.features.returns.returnsrevamp.ui.returnreason.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.dornero.features.returns.returns.ui.R
import com.dornero.features.returns.returns.ui.databinding.ReturnReasonBinding as FragmentRevampReturnReasonBinding
import com.dornero.features.returns.returnsrevamp.presentation.common.mainviewmodel.ReturnsMainViewModel
import com.dornero.features.returns.returnsrevamp.presentation.common.mainviewmodel.state.MainViewState
import com.dornero.features.returns.returnsrevamp.presentation.common.model.RevampReturnReasonTypeFront as RevampReturnReasonUIWrapper
import com.dornero.features.returns.returnsrevamp.presentation.common.model.RevampToolbarState
import com.dornero.features.returns.returnsrevamp.presentation.returnreason.model.SaveReasonEventData
import com.dornero.features.returns.returnsrevamp.presentation.returnreason.state.ReturnReasonAction
import com.dornero.features.returns.returnsrevamp.presentation.returnreason.state.ReturnReasonEffect
import com.dornero.features.returns.returnsrevamp.presentation.returnreason.state.ReturnReasonViewState
import com.dornero.features.returns.returnsrevamp.presentation.returnreason.viewmodel.ReturnReasonViewModel
import com.dornero.features.returns.returnsrevamp.ui.common.di.RevampReturnOrderComponentProvider
import com.dornero.features.returns.returnsrevamp.ui.common.fragment.ReturnsBaseFragment
import com.dornero.features.returns.returnsrevamp.ui.returnreason.adapter.ReturnReasonAdapter
import com.garrinia.core.base.viewmodel.ViewModelFactory
import com.garrinia.core.utils.kotlinx.android.arch.lifecycle.activityViewModel
import com.garrinia.core.utils.kotlinx.android.arch.lifecycle.fragmentViewModel
import com.garrinia.core.utils.kotlinx.android.os.putIntValue
import com.garrinia.core.utils.kotlinx.android.os.putSerializableValue
import com.garrinia.utils.ResourceStrings
import javax.inject.Inject

internal class RevampReturnReasonFragment : ReturnsBaseFragment<FragmentRevampReturnReasonBinding>() {

    /**
     * Not injected; assigned in initViewModels from viewModelFactory.
     */
    lateinit var viewModel: ReturnReasonViewModel

    lateinit var activityViewModel: ReturnsMainViewModel

    /**
     * Set by injectDependencies, so it must run before initViewModels reads it.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<ReturnReasonViewModel>

    @Inject
    lateinit var activityViewModelFactory: ViewModelFactory<ReturnsMainViewModel>

    /**
     * Created with the fragment and outlives each view, which is why onDestroyView detaches it
     * from the RecyclerView.
     */
    private val adapter = ReturnReasonAdapter(::returnReasonClicked)

    /**
     * Rebuilt on every read, so the title is resolved with whatever context the fragment has at
     * that moment.
     */
    override val toolbarModel: RevampToolbarState
        get() = RevampToolbarState(
            title = ResourceStrings.getStringById(R.string.checkout_returns_reasons_title, context),
            navigationIcon = R.drawable.ic_cross
        )

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentRevampReturnReasonBinding
        get() = FragmentRevampReturnReasonBinding::inflate

    override val screenTag: String
        get() = "ReturnReasonFragment"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading an unset lateinit factory throws, so injection has to come before
        // initViewModels.
        injectDependencies()
        initViewModels()
        // Only on first creation, so a recreated fragment does not resend the selection context or
        // trigger another load.
        if (savedInstanceState == null) {
            sendArguments()
            viewModel.handleAction(ReturnReasonAction.LoadReasons)
            viewModel.handleAction(ReturnReasonAction.Finish)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding.recyclerView) {
            // Lets the RecyclerView skip re-measuring itself when the adapter's contents change.
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(this@RevampReturnReasonFragment.context)
            adapter = this@RevampReturnReasonFragment.adapter
        }

        // Observers are bound to viewLifecycleOwner, so they are dropped with each view and
        // registered again for the next one.
        observeResult()
        observeState()
        observeSaveReasonEvent()
    }

    override fun onDestroyView() {
        // Clearing the adapter first keeps the long-lived adapter from holding on to the destroyed
        // RecyclerView.
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }

    /**
     * Throws if the host activity does not implement RevampReturnOrderComponentProvider.
     */
    private fun injectDependencies() {
        (activity as RevampReturnOrderComponentProvider).returnOrderComponent()
            .fragmentComponent()
            .inject(this)
    }

    private fun initViewModels() {
        viewModel = fragmentViewModel(viewModelFactory)
        // With no activity, activityViewModel stays uninitialized and any later access to it
        // throws.
        activity?.let {
            activityViewModel = it.activityViewModel(activityViewModelFactory)
        }
    }

    private fun sendArguments() {
        // getLong and getInt return primitives that default to 0, so these values are null only
        // when the arguments bundle itself is null.
        val productId = arguments?.getLong("arg:product_id")
        val productQuantitySelected = arguments?.getInt("arg:new_quantity")
        val returnReasonFrontId = arguments?.getLong("arg:last_reason_id")

        // SetSelectionContext is therefore sent only when arguments exist, and productIndex
        // receives the selected quantity.
        if (productId != null && productQuantitySelected != null) {
            viewModel.handleAction(
                ReturnReasonAction.SetSelectionContext(
                    productId = productId,
                    productIndex = productQuantitySelected,
                    selectedReasonId = returnReasonFrontId
                )
            )
        }
    }

    private fun dismissReasons() {
        viewModel.handleAction(ReturnReasonAction.Dismiss)
    }

    private fun observeResult() {
        // Only the NavigateBack effect is acted on; any other effect is ignored here.
        viewModel.result.observe(viewLifecycleOwner) { result ->
            if (result == ReturnReasonEffect.NavigateBack) {
                activityViewModel.handleAction(MainViewState.Idle)
            }
        }
    }

    private fun observeSaveReasonEvent() {
        viewModel.saveReasonEvent.observe(viewLifecycleOwner) { saveReasonEvent ->
            saveReason(saveReasonEvent)
            // Saving runs before Dismiss, so featureManager already holds the selection when the
            // view model handles the dismissal.
            dismissReasons()
        }
    }

    private fun observeState() {
        viewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ReturnReasonViewState.Success -> showReasons(state)
                is ReturnReasonViewState.Error -> activityViewModel.handleAction(MainViewState.Refreshing)
                is ReturnReasonViewState.Loading -> activityViewModel.handleAction(MainViewState.Dismissed)
            }
        }
    }

    private fun returnReasonClicked(reason: RevampReturnReasonUIWrapper.RevampReturnReasonTypeFrontPresentation) {
        viewModel.handleAction(ReturnReasonAction.ReasonSelected(reason))
    }

    /**
     * Each of the three featureManager calls is keyed by the same productId, so together they
     * update one product's entry.
     */
    private fun saveReason(data: SaveReasonEventData) {
        activityViewModel.featureManager
            .setOrderFlag(data.productId, true)
        activityViewModel.featureManager
            .applyFilter(data.productId, data.revampReturnProductDetailPresentation)
        activityViewModel.featureManager
            .setReturnEnabled(data.productId, data.displayComment)
    }

    /**
     * For example, a Success state with three reasons sends Refreshing to the activity and then
     * gives all three to the adapter.
     */
    private fun showReasons(state: ReturnReasonViewState.Success) {
        activityViewModel.handleAction(MainViewState.Refreshing)
        adapter.submitList(state.reasonsList)
    }

    companion object {
        fun newInstance(
            orderProductId: Long,
            quantity: Int,
            lastReasonId: Long?
        ) =
            RevampReturnReasonFragment().apply {
                // These keys must match the ones sendArguments reads; lastReasonId may be null
                // when no reason was chosen before.
                arguments = Bundle()
                    .putSerializableValue("arg:product_id", orderProductId)
                    .putIntValue("arg:new_quantity", quantity)
                    .putSerializableValue("arg:last_reason_id", lastReasonId)
            }
    }
}
