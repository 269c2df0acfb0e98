/*
 * Hosts the address picker for a return order. It loads addresses through its own view model,
 * shows them with AddressBookAdapter, and reports progress and the final choice to the
 * activity-scoped ReturnOrderViewModel. Dependencies are injected in onAttach and both view models
 * are obtained in onCreate. The first load is requested only when there is no saved state. Once
 * the view exists, the fragment observes the view model's state and result streams. A tap on a row
 * sends its addressId to the view model, which answers with a new state that redraws the list.
 */
package com.dornero.features.returns.returns.ui.addressbook.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.dornero.features.returns.returns.presentation.addressbook.state.AddressBookAction
import com.dornero.features.returns.returns.presentation.addressbook.state.AddressBookEvent
import com.dornero.features.returns.returns.presentation.addressbook.state.AddressBookState
import com.dornero.features.returns.returns.presentation.addressbook.viewmodel.AddressBookViewModel
import com.dornero.features.returns.returns.presentation.common.mainviewmodel.ReturnOrderViewModel
import com.dornero.features.returns.returns.presentation.common.mainviewmodel.state.MainEvent
import com.dornero.features.returns.returns.presentation.common.mainviewmodel.state.ScreenState
import com.dornero.features.returns.returns.presentation.common.model.AddressUiState.EnrichAddressPresentation
import com.dornero.features.returns.returns.ui.addressbook.adapter.AddressBookAdapter
import com.dornero.features.returns.returns.ui.common.di.ReturnOrderComponentProvider
import com.dornero.features.returns.returns.ui.databinding.AddressBookSelectionBinding
import com.garrinia.core.base.viewmodel.ViewModelFactory
import com.garrinia.core.utils.kotlinx.android.arch.lifecycle.activityViewModel
import com.garrinia.core.utils.kotlinx.android.arch.lifecycle.fragmentViewModel
import javax.inject.Inject

class AddressBookFragment : Fragment() {

    lateinit var viewModel: AddressBookViewModel

    lateinit var activityViewModel: ReturnOrderViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<AddressBookViewModel>

    @Inject
    lateinit var activityViewModelFactory: ViewModelFactory<ReturnOrderViewModel>

    /**
     * The adapter is created with the fragment, so it outlives each view; onDestroyView detaches
     * it from the RecyclerView.
     */
    private val adapter = AddressBookAdapter(onRadioButtonClick = ::onRadioButtonClicked)

    private var _binding: AddressBookSelectionBinding? = null
    /**
     * The binding is valid only between onCreateView and onDestroyView; reading it at any other
     * time throws IllegalStateException.
     */
    private val binding: AddressBookSelectionBinding
        get() = _binding ?: throw IllegalStateException()

    override fun onAttach(context: Context) {
        // This runs before super.onAttach so the factories are set before onCreate uses them. The
        // host activity must implement ReturnOrderComponentProvider, or the cast throws
        // ClassCastException.
        injectDependencies()
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before LoadData, because LoadData reads the selected addressId from
        // activityViewModel.
        initViewModels()

        // The load runs only on a fresh creation, so recreating the fragment from saved state does
        // not request the data again. It passes the addressId currently selected in the activity
        // view model.
        if (savedInstanceState == null) {
            viewModel.onAction(AddressBookAction.LoadData(currentAddressId = activityViewModel.selectedAddressPresentation.addressId))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = AddressBookSelectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This runs while the binding still exists, before it is cleared. Detaching the long-lived
        // adapter lets the old RecyclerView be released.
        binding.recyclerView.adapter = null
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        observeEvents()
        observeState()
    }

    private fun observeEvents() {
        // The state stream feeds handleEvent. Because it is tied to viewLifecycleOwner, delivery
        // stops after onDestroyView, when binding would throw.
        viewModel.state.observe(viewLifecycleOwner, ::handleEvent)
    }

    private fun observeState() {
        // The result stream of one-off events feeds handleState.
        viewModel.result.observe(viewLifecycleOwner, ::handleState)
    }

    private fun handleState(event: AddressBookEvent) {
        when (event) {
            // Dismiss closes the screen with MainEvent.Cancel and leaves the activity's address
            // selection unchanged.
            AddressBookEvent.Dismiss -> activityViewModel.handleAction(MainEvent.Cancel)
        }
    }

    private fun handleEvent(state: AddressBookState) {
        when (state) {
            is AddressBookState.Error -> {
                activityViewModel.handleAction(
                    MainEvent.Error(ScreenState.Failure.GenericFailure(state.exception))
                )
            }
            is AddressBookState.Loading -> {
                activityViewModel.handleAction(MainEvent.Refresh)
            }
            is AddressBookState.Success -> {
                // Every Success first tells the activity to Continue, then redraws the list and
                // the validate button from that same state.
                activityViewModel.handleAction(MainEvent.Continue)
                showSuccess(state)
            }
        }
    }

    private fun onRadioButtonClicked(item: EnrichAddressPresentation) {
        // Only the id is sent. The row's checked mark changes when the view model emits a new
        // Success containing an updated list.
        viewModel.onAction(AddressBookAction.AddressClick(addressId = item.addressId))
    }

    private fun showSuccess(state: AddressBookState.Success) {
        adapter.submitList(state.enrichAddressList)
        binding.validateButton.isEnabled = state.validateBtnEnabled
        binding.validateButton.apply {
            // The listener is replaced on every Success, so a confirm tap uses the selection from
            // the latest state rather than from the first load.
            setOnClickListener { onConfirmClick(state, it) }
        }
    }

    private fun onConfirmClick(state: AddressBookState.Success, it: View) {
        // With no selected address, the tap does nothing. Otherwise the pickup points are updated
        // with the chosen address before Cancel closes the screen.
        state.selectedAddressPresentation?.let {
            activityViewModel.handleAction(MainEvent.UpdatePickupPoints(it))
            activityViewModel.handleAction(MainEvent.Cancel)
        }
    }

    private fun setupRecyclerView() {
        binding.recyclerView.apply {
            // This tells the RecyclerView that changes to its items do not change its own size, so
            // list updates can skip re-measuring the view.
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            // The name is qualified because, inside apply, a bare adapter would mean the
            // RecyclerView's own property.
            adapter = this@AddressBookFragment.adapter
        }
    }

    private fun injectDependencies() {
        val activity = activity as ReturnOrderComponentProvider
        activity.returnOrderComponent
            .fragmentComponent
            .injectAddressBookFragment(this)
    }

    private fun initViewModels() {
        viewModel = fragmentViewModel(AddressBookViewModel::class.java, viewModelFactory)
        // activityViewModel is assigned only when the fragment has an activity. Without one it
        // stays uninitialised, and the first read throws UninitializedPropertyAccessException.
        activity?.activityViewModel(ReturnOrderViewModel::class.java, activityViewModelFactory)?.also {
            activityViewModel = it
        }
    }
}
