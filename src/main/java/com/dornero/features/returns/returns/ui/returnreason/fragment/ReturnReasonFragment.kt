/*
 * Shows the return reasons for one product as radio buttons and lets the user pick one and
 * validate it. The product id and new quantity come from fragment arguments and are passed to
 * ReturnReasonViewModel. That view model answers with states and one-off effects, which the
 * fragment turns into radio buttons or into events on the activity-scoped ReturnOrderViewModel
 * shared with the other return screens. Both view models are built from injected factories, so
 * injection in onAttach must happen before onCreate. Each reason button's id is its list position,
 * and that position is what the view model receives as the checked reason.
 */
package com.dornero.features.returns.returns.ui.returnreason.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.fragment.app.Fragment
import com.dornero.features.returns.returns.presentation.common.mainviewmodel.ReturnOrderViewModel
import com.dornero.features.returns.returns.presentation.common.mainviewmodel.state.MainEvent
import com.dornero.features.returns.returns.presentation.common.mainviewmodel.state.ScreenState
import com.dornero.features.returns.returns.presentation.common.model.ReturnReasonTypeFrontPresentation
import com.dornero.features.returns.returns.presentation.returnreason.state.ReturnReasonAction
import com.dornero.features.returns.returns.presentation.returnreason.state.ReturnReasonEffect
import com.dornero.features.returns.returns.presentation.returnreason.state.ReturnReasonState
import com.dornero.features.returns.returns.presentation.returnreason.viewmodel.ReturnReasonViewModel
import com.dornero.features.returns.returns.ui.common.di.ReturnOrderComponentProvider
import com.dornero.features.returns.returns.ui.common.fragment.TaggedFragment
import com.dornero.features.returns.returns.ui.databinding.FragmentReturnReasonBinding
import com.garrinia.core.base.viewmodel.ViewModelFactory
import com.garrinia.core.utils.kotlinx.android.arch.lifecycle.activityViewModel
import com.garrinia.core.utils.kotlinx.android.arch.lifecycle.fragmentViewModel
import com.garrinia.core.utils.kotlinx.lang.DimensionUtils
import javax.inject.Inject

class ReturnReasonFragment : Fragment(), TaggedFragment {

    private var _binding: FragmentReturnReasonBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView; any access outside that window throws.
     */
    private val binding get() = _binding ?: throw IllegalStateException()

    override fun getScreenTag(): String = "ReturnReasonFragment"

    lateinit var viewModel: ReturnReasonViewModel

    lateinit var activityViewModel: ReturnOrderViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<ReturnReasonViewModel>

    @Inject
    lateinit var activityViewModelFactory: ViewModelFactory<ReturnOrderViewModel>

    /**
     * Injection runs before super so both factories are set by the time onCreate builds the view
     * models.
     */
    override fun onAttach(context: Context) {
        injectDependencies()
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The view models must exist before readArguments, which dispatches to the fragment view
        // model.
        initViewModels()
        readArguments()
        // Reasons are requested only on first creation; a restored fragment does not send
        // LoadReasons again.
        if (savedInstanceState == null) {
            viewModel.onAction(ReturnReasonAction.LoadReasons)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentReturnReasonBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeUiEvents()
        observeViewStates()
    }

    private fun injectDependencies() {
        (activity as ReturnOrderComponentProvider)
            .returnOrderComponent
            .fragmentComponent
            .injectReturnReasonFragment(this)
    }

    private fun readArguments() {
        // Bundle getters return 0 for a missing key, so whenever arguments exist ProductSelected
        // is sent, with 0 for any absent value; with no arguments nothing is sent.
        arguments?.getLong(ARG_PRODUCT_ID)?.let { productId ->
            arguments?.getInt(ARG_NEW_QUANTITY)?.let { quantity ->
                viewModel.onAction(ReturnReasonAction.ProductSelected(productId, quantity))
            }
        }
    }

    private fun initViewModels() {
        viewModel = fragmentViewModel(ReturnReasonViewModel::class.java, viewModelFactory)

        activity?.let { hostActivity ->
            activityViewModel = hostActivity.activityViewModel(ReturnOrderViewModel::class.java, activityViewModelFactory)
        }
    }

    private fun observeUiEvents() {
        // Effects are observed with the view lifecycle, so they are delivered only while a view
        // exists.
        viewModel.result.observe(viewLifecycleOwner) { result ->
            handleDoneState(result)
        }
    }

    private fun handleDoneState(effect: ReturnReasonEffect) {
        when (effect) {
            // Close is not handled here but forwarded to the shared model as a Cancel event.
            ReturnReasonEffect.Close -> activityViewModel.handleAction(MainEvent.Cancel)
        }
    }

    private fun observeViewStates() {
        viewModel.state.observe(viewLifecycleOwner) { state ->
            handleState(state)
        }
    }

    private fun handleState(state: ReturnReasonState) {
        // Only Success is drawn here; Loading, Error and SavingData become calls on the shared
        // model, Error as a generic failure.
        when (state) {
            is ReturnReasonState.Success -> renderReasons(state)
            is ReturnReasonState.Error -> activityViewModel.handleAction(
                MainEvent.Error(ScreenState.Failure.GenericFailure(state.exception))
            )
            is ReturnReasonState.Loading -> activityViewModel.handleAction(MainEvent.Refresh)
            is ReturnReasonState.SavingData -> {
                // The shared product detail is written before GoBack is sent, so the shared model
                // already holds the new detail when leaving is requested.
                activityViewModel.updateReturnProductDetail(state.productId, state.returnProductDetailPresentation)
                viewModel.onAction(ReturnReasonAction.GoBack)
            }
        }
    }

    private fun renderReasons(state: ReturnReasonState.Success) {
        // Each Success first tells the shared model to continue, then rebinds the listeners, and
        // setting them again replaces the earlier ones.
        activityViewModel.handleAction(MainEvent.Continue)
        setupListeners()
        // The buttons are added once; a later state (a reason checked) only updates the validation.
        if (binding.reasonsRadioGroup.childCount == 0) state.reasonsList.forEachIndexed { index, reason ->
            binding.reasonsRadioGroup.addView(createReasonButton(reason, index))
            // Listeners are set before this loop, so checking the restored index also fires the
            // checked-change listener and sends ReasonChecked for it; with checkedIndex 2, only
            // the third button (id 2) is checked.
            state.checkedIndex
                ?.takeIf { it == index }
                ?.let {
                    binding.reasonsRadioGroup.check(index)
                }
        }
        // The validate button stays disabled until the state reports a checked reason.
        binding.validateButton.isEnabled = state.hasCheckedIndex
    }

    private fun createReasonButton(reason: ReturnReasonTypeFrontPresentation, index: Int) =
        RadioButton(context).apply {
            text = reason.description
            // The id is the list index, so the RadioGroup reports this index as checkedId; the
            // first reason gets id 0.
            id = index
            // 32 dp is converted to pixels and used as both top and bottom margin, with no side
            // margins.
            val margin = DimensionUtils.dpToPx(32)
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(0, margin, 0, margin)
            }
            layoutParams = params
        }

    private fun setupListeners() {
        // checkedId is the button id, which is its list index, so the view model receives the
        // reason's position.
        binding.reasonsRadioGroup.setOnCheckedChangeListener { _, checkedId ->
            viewModel.onAction(ReturnReasonAction.ReasonChecked(checkedId))
        }
        binding.validateButton.setOnClickListener {
            // The outcome of saving comes back as a SavingData state in handleState.
            viewModel.onAction(ReturnReasonAction.SaveReason)
        }
    }

    companion object {
        const val ARG_PRODUCT_ID = "arg:productId"
        const val ARG_NEW_QUANTITY = "arg:newQuantity"
    }
}
