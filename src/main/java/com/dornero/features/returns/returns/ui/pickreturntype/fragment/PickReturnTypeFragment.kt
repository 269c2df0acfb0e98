/*
 * Shows a screen where the user picks replacement or refund for a return and passes the choice on
 * to the rest of the return flow. Dependencies are injected in onAttach, both view models are
 * created in onCreate, and the state and result LiveData are observed from onViewCreated. The two
 * buttons send actions to the fragment's own view model. Its navigation results are then forwarded
 * as events to the activity-scoped ReturnOrderViewModel, which every fragment of the same activity
 * shares. The binding exists only between onCreateView and onDestroyView.
 */
package com.dornero.features.returns.returns.ui.pickreturntype.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dornero.features.returns.returns.presentation.common.mainviewmodel.ReturnOrderViewModel
import com.dornero.features.returns.returns.presentation.common.mainviewmodel.state.MainEvent
import com.dornero.features.returns.returns.presentation.pickreturntype.state.PickReturnTypeAction
import com.dornero.features.returns.returns.presentation.pickreturntype.state.PickReturnTypeNavigation
import com.dornero.features.returns.returns.presentation.pickreturntype.state.PickReturnTypeState
import com.dornero.features.returns.returns.presentation.pickreturntype.viewmodel.PickReturnTypeViewModel
import com.dornero.features.returns.returns.ui.common.di.ReturnOrderComponentProvider
import com.dornero.features.returns.returns.ui.common.fragment.TaggedFragment
import com.dornero.features.returns.returns.ui.databinding.PickReturnTypeBinding
import com.garrinia.core.base.viewmodel.ViewModelFactory
import com.garrinia.core.utils.kotlinx.android.arch.lifecycle.activityViewModel
import com.garrinia.core.utils.kotlinx.android.arch.lifecycle.fragmentViewModel
import javax.inject.Inject

class PickReturnTypeFragment :
    Fragment(),
    TaggedFragment {

    internal lateinit var viewModel: PickReturnTypeViewModel
    private lateinit var activityViewModel: ReturnOrderViewModel

    @Inject
    internal lateinit var viewModelFactory: ViewModelFactory<PickReturnTypeViewModel>

    @Inject
    internal lateinit var activityViewModelFactory: ViewModelFactory<ReturnOrderViewModel>

    private var binding: PickReturnTypeBinding? = null

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the lateinit factories are set before onCreate
        // uses them; a host activity that is not a ReturnOrderComponentProvider makes the cast
        // throw ClassCastException.
        injectDependencies()
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewModels()
        // savedInstanceState is null only on first creation, so Back is sent once and not again
        // after the fragment is recreated from saved state.
        savedInstanceState ?: viewModel.handleAction(PickReturnTypeAction.Back)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PickReturnTypeBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeState()
        observeResult()
    }

    private fun handleNavigation(action: PickReturnTypeNavigation) {
        // Next sends Reset and then Retry to the activity view model in that order, while Back
        // asks it to show the pickup points.
        when (action) {
            is PickReturnTypeNavigation.Next -> {
                activityViewModel.handleAction(MainEvent.Reset)
                activityViewModel.handleAction(MainEvent.Retry)
            }
            is PickReturnTypeNavigation.Back -> {
                activityViewModel.handleAction(MainEvent.ShowPickupPoints)
            }
        }
    }

    private fun handleState(state: PickReturnTypeState) {
        // Listeners are wired only when Content arrives; setting them again on a later Content
        // replaces the previous ones.
        when (state) {
            is PickReturnTypeState.Content -> setupClickListeners()
        }
    }

    private fun onReplacementClick(view: View) {
        viewModel.handleAction(PickReturnTypeAction.Replacement)
    }

    private fun onRefundClick(view: View) {
        viewModel.handleAction(PickReturnTypeAction.Refund)
    }

    private fun requireBinding(): PickReturnTypeBinding {
        // Throws if called before onCreateView or after onDestroyView, when the binding is null.
        return binding ?: throw IllegalStateException()
    }

    private fun injectDependencies() {
        (activity as ReturnOrderComponentProvider).getReturnOrderComponent()
            .fragmentComponent
            .injectPickReturnTypeFragment(this)
    }

    private fun initViewModels() {
        viewModel = fragmentViewModel(PickReturnTypeViewModel::class.java, viewModelFactory)
        // If the fragment has no activity, activityViewModel stays uninitialized and any later
        // navigation would throw UninitializedPropertyAccessException.
        activity?.let {
            activityViewModel = it.activityViewModel(
                ReturnOrderViewModel::class.java, activityViewModelFactory
            )
        }
    }

    private fun observeResult() {
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, and
        // onViewCreated registers it again for each new view.
        viewModel.result.observe(viewLifecycleOwner) {
            handleNavigation(it)
        }
    }

    private fun observeState() {
        viewModel.state.observe(viewLifecycleOwner) {
            handleState(it)
        }
    }

    private fun setupClickListeners() {
        with(requireBinding()) {
            // returnPreviewButton maps to Replacement and returnPlaceButton maps to Refund.
            returnPreviewButton.setOnClickListener { onReplacementClick(it) }
            returnPlaceButton.setOnClickListener { onRefundClick(it) }
        }
    }

    override fun getScreenTag(): String = "PickReturnTypeFragment"

    companion object
}
