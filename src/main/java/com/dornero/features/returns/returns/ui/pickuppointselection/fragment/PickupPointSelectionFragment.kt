/*
 * Shows a return order's pickup points in a list and passes the user's choices to two view models.
 * Dependencies are injected in onAttach, the view models are created in onCreate, and the view is
 * wired in onViewCreated. The view binding exists only between onCreateView and onDestroyView. The
 * activity-scoped ReturnOrderViewModel supplies the list and the selection state and receives the
 * selection, address, validate and save events. The fragment-scoped PickupPointSelectionViewModel
 * handles schedule requests, and its result becomes a navigation event on the activity view model.
 */
package com.dornero.features.returns.returns.ui.pickuppointselection.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.dornero.features.returns.returns.presentation.common.mainviewmodel.ReturnOrderViewModel
import com.dornero.features.returns.returns.presentation.common.mainviewmodel.state.MainEvent
import com.dornero.features.returns.returns.presentation.common.model.PickupPointListItem
import com.dornero.features.returns.returns.presentation.pickuppointselection.state.PickupPointSelectionAction
import com.dornero.features.returns.returns.presentation.pickuppointselection.state.PickupPointSelectionState2
import com.dornero.features.returns.returns.presentation.pickuppointselection.state.PickupPointSelectionState
import com.dornero.features.returns.returns.presentation.pickuppointselection.viewmodel.PickupPointSelectionViewModel
import com.dornero.features.returns.returns.ui.common.di.ReturnOrderComponentProvider
import com.dornero.features.returns.returns.ui.common.fragment.TaggedFragment
import com.dornero.features.returns.returns.ui.databinding.PickupPointSelectionBinding
import com.dornero.features.returns.returns.ui.pickuppointselection.adapter.PickupPointAdapter
import com.garrinia.core.base.viewmodel.ViewModelFactory
import com.garrinia.core.utils.kotlinx.android.arch.lifecycle.activityViewModel
import com.garrinia.core.utils.kotlinx.android.arch.lifecycle.fragmentViewModel
import javax.inject.Inject

@Suppress("TooManyFunctions")
class PickupPointSelectionFragment : Fragment(), TaggedFragment {

    companion object

    /**
     * Assigned in initViewModels during onCreate, so reading it any earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: PickupPointSelectionViewModel
    /**
     * Assigned only if the activity is non-null in onCreate, yet every click handler and observer
     * reads it without a check.
     */
    private lateinit var activityViewModel: ReturnOrderViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<PickupPointSelectionViewModel>

    @Inject
    lateinit var activityViewModelFactory: ViewModelFactory<ReturnOrderViewModel>

    /**
     * Throws if it is read before onCreateView or after onDestroyView, when _binding is null.
     */
    private val binding
        get() = _binding ?: throw IllegalStateException()

    private var _binding: PickupPointSelectionBinding? = null
    /**
     * Created with the fragment, so it outlives each view instance, and its callbacks call back
     * into this fragment.
     */
    private val adapter: PickupPointAdapter = PickupPointAdapter(
        onRadioButtonClick = this::onRadioButtonClick,
        onScheduleClick = this::onScheduleClick,
        onChangeAddressClick = this::onChangeAddressClick
    )

    override fun getScreenTag(): String = "PickupPointSelectionFragment"

    /**
     * Throws ClassCastException if the host activity is not a ReturnOrderComponentProvider. It
     * must fill both factories before initViewModels reads them.
     */
    private fun injectDependencies() {
        (activity as ReturnOrderComponentProvider).returnOrderComponent
            .fragmentComponent
            .injectPickupPointSelectionFragment(this)
    }

    private fun initViewModels() {
        viewModel = fragmentViewModel(PickupPointSelectionViewModel::class.java, viewModelFactory)
        activity?.let {
            activityViewModel = it.activityViewModel(ReturnOrderViewModel::class.java, activityViewModelFactory)
        }
    }

    private fun observeState() {
        // The observer is tied to the view lifecycle, so it is removed when the view is destroyed
        // and registered again on the next onViewCreated.
        viewModel.result.observe(viewLifecycleOwner) { handleViewState(it) }
    }

    private fun observeEvents() {
        viewModel.state.observe(viewLifecycleOwner) { handleViewEvent(it) }
    }

    private fun onChangeAddressClick() {
        activityViewModel.handleAction(MainEvent.Close)
    }

    /**
     * A selection makes a round trip: PickupPointClick goes out, pickupPointClick comes back
     * through the observer in setupViews, and that observer sends SavePickupPointSelection.
     */
    private fun onRadioButtonClick(pickupPoint: PickupPointListItem.PickupPointPresentation) {
        activityViewModel.handleAction(MainEvent.PickupPointClick(pickupPoint))
    }

    private fun onScheduleClick(pickupPoint: PickupPointListItem.PickupPointPresentation) {
        viewModel.handleAction(PickupPointSelectionAction.ShowPickupPointSchedule(pickupPoint))
    }

    private fun setupViews() {
        binding.recyclerView.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            adapter = this@PickupPointSelectionFragment.adapter
        }

        // Every new list is handed to the adapter, and a Continue event follows each delivery.
        activityViewModel.pickupPoints.observe(viewLifecycleOwner) {
            adapter.submitList(it)
            activityViewModel.handleAction(MainEvent.Continue)
        }
        // The validate button is enabled only while the activity view model reports a selected
        // point.
        activityViewModel.hasSelectedPickupPoint.observe(viewLifecycleOwner) { validateBtnEnabled ->
            binding.validateButton.isEnabled = validateBtnEnabled
        }
        activityViewModel.pickupPointClick.observe(viewLifecycleOwner) { pickupPoint ->
            activityViewModel.handleAction(MainEvent.SavePickupPointSelection(pickupPoint))
        }
        binding.validateButton.setOnClickListener {
            activityViewModel.handleAction(MainEvent.Submit)
        }
    }

    //region Lifecycle

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so that the factories are ready by onCreate.
        injectDependencies()
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewModels()
        // Finish is sent only on a fresh creation and is skipped when the fragment is recreated
        // with saved state.
        if (savedInstanceState == null) activityViewModel.handleAction(MainEvent.Finish)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = PickupPointSelectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter outlives the view, so it is detached here so the old RecyclerView is no
        // longer referenced once the binding is dropped.
        binding.recyclerView.adapter = null
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Needs both binding and activityViewModel, so it relies on onCreateView and onCreate
        // having run first.
        setupViews()
        observeEvents()
        observeState()
    }

    //endregion

    private fun handleViewEvent(event: PickupPointSelectionState2) {

    }

    /**
     * Only ReturnPlaceSchedule is acted on: the chosen point is forwarded so the activity view
     * model can navigate to its schedule. All other states are ignored.
     */
    private fun handleViewState(state: PickupPointSelectionState) {
        when (state) {
            is PickupPointSelectionState.ReturnPlaceSchedule -> {
                activityViewModel.handleAction(MainEvent.NavigatePickupPointSchedule(state.selectedPickupPointPresentation))
            }
            else -> {
                // nothing
            }
        }
    }
}
