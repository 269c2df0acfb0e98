/*
 * Offers a choice between modifying the return and adding a product, and passes the choice to the
 * activity-scoped ReturnOrderViewModel as navigation. Dependencies are injected in onAttach and
 * the view models are set up in onCreate. onViewCreated registers observers and, on first creation
 * only, sends Confirm to PickOptionViewModel. The buttons get listeners only once the view state
 * reports Finished. Each click becomes an action, and its navigation result maps to an activity
 * event.
 */
package com.dornero.features.returns.returns.ui.pickoption.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dornero.features.returns.returns.presentation.common.mainviewmodel.ReturnOrderViewModel
import com.dornero.features.returns.returns.presentation.common.mainviewmodel.state.MainEvent
import com.dornero.features.returns.returns.presentation.pickoption.PickOptionViewModel
import com.dornero.features.returns.returns.presentation.pickoption.state.PickOptionAction
import com.dornero.features.returns.returns.presentation.pickoption.state.PickOptionNavigation
import com.dornero.features.returns.returns.presentation.pickoption.state.PickOptionViewState
import com.dornero.features.returns.returns.ui.common.di.ReturnOrderComponentProvider
import com.dornero.features.returns.returns.ui.common.fragment.TaggedFragment
import com.dornero.features.returns.returns.ui.databinding.FragmentReturnPickOptionBinding
import com.garrinia.core.base.viewmodel.ViewModelFactory
import com.garrinia.core.utils.kotlinx.android.arch.lifecycle.activityViewModel
import com.garrinia.core.utils.kotlinx.android.arch.lifecycle.fragmentViewModel
import javax.inject.Inject

class PickOptionFragment : Fragment(), TaggedFragment {
    private lateinit var viewModel: PickOptionViewModel

    private lateinit var activityViewModel: ReturnOrderViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<PickOptionViewModel>

    @Inject
    lateinit var activityViewModelFactory: ViewModelFactory<ReturnOrderViewModel>
    private var _binding: FragmentReturnPickOptionBinding? = null
    /**
     * Throws IllegalStateException when read outside the span between onCreateView and
     * onDestroyView.
     */
    private val binding get() = _binding ?: throw IllegalStateException()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewModel()
    }

    override fun getScreenTag(): String {
        // The screen tag is the class's simple name, kept in the companion object.
        return Companion.TAG
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentReturnPickOptionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeEvents()
        observeState()

        // Observers are registered before Confirm is sent; when the fragment is recreated with
        // saved state, Confirm is not sent again.
        if (savedInstanceState == null) {
            viewModel.handleAction(PickOptionAction.Confirm)
        }
    }

    private fun handleState(navigationEvent: PickOptionNavigation) {
        // OpenReturnType leads to NavigateHome, and Close leads to NavigateAddress on the activity
        // view model.
        when (navigationEvent) {
            is PickOptionNavigation.OpenReturnType -> {
                activityViewModel.handleAction(MainEvent.NavigateHome)
            }
            is PickOptionNavigation.Close -> activityViewModel.handleAction(MainEvent.NavigateAddress)
        }
    }

    private fun handleEvent(newState: PickOptionViewState) {
        // Finished is the only state handled, and until it arrives the two buttons have no click
        // listeners.
        when (newState) {
            is PickOptionViewState.Finished -> initViews()
        }
    }

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach so the factories exist when onCreate builds the
        // view models; the host activity must implement ReturnOrderComponentProvider.
        injectDependencies()
        super.onAttach(context)
    }

    private fun injectDependencies() {
        (activity as ReturnOrderComponentProvider).returnOrderComponent
            .fragmentComponent
            .injectPickOptionFragment(this)
    }

    private fun initViewModel() {
        viewModel = fragmentViewModel(PickOptionViewModel::class.java, viewModelFactory)
        // The shared view model is assigned only when an activity is present, and the navigation
        // handlers use it directly afterwards.
        activity?.let {
            activityViewModel = it.activityViewModel(ReturnOrderViewModel::class.java, activityViewModelFactory)
        }
    }

    private fun observeState() {
        // The result stream carries navigation outcomes, while the state stream observed in
        // observeEvents carries view states; both stop with the view lifecycle.
        viewModel.result.observe(viewLifecycleOwner) { navigationEvent: PickOptionNavigation ->
            handleState(
                navigationEvent
            )
        }
    }

    private fun observeEvents() {
        viewModel.state.observe(viewLifecycleOwner) { newState: PickOptionViewState ->
            handleEvent(
                newState
            )
        }
    }

    private fun initViews() {
        setupClickListeners()
    }

    private fun setupClickListeners() {
        // The modify-return button sends ChooseReturnType and the add-product button sends
        // Dismiss.
        binding.modifyReturnButton.setOnClickListener { onFirstOptionClick(it) }
        binding.addProductButton.setOnClickListener { onSecondOptionClick(it) }
    }

    private fun onFirstOptionClick(view: View?) {
        viewModel.handleAction(PickOptionAction.ChooseReturnType)
    }

    private fun onSecondOptionClick(view: View?) {
        viewModel.handleAction(PickOptionAction.Dismiss)
    }

    companion object {
        private val TAG: String = PickOptionFragment::class.java.simpleName
    }
}
