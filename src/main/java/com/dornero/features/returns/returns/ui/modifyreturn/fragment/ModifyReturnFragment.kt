/*
 * Runs the screen for updating an existing return. It sits between its own ModifyReturnViewModel
 * and the activity-scoped ReturnOrderViewModel, which other screens share. Dependencies are
 * injected in onAttach, both view models are obtained in onCreate, and LoadData is sent only on
 * first creation. Once the view exists, the fragment observes the fragment view model's state and
 * navigation streams. Loading and error states go to the activity view model, a loaded state fills
 * in the description, the optional document link and the button listeners, and navigation results
 * become activity-level events.
 */
package com.dornero.features.returns.returns.ui.modifyreturn.fragment

import android.content.Context
import android.os.Bundle
import android.text.Html
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dornero.features.returns.returns.presentation.common.mainviewmodel.ReturnOrderViewModel
import com.dornero.features.returns.returns.presentation.common.mainviewmodel.state.MainEvent
import com.dornero.features.returns.returns.presentation.common.mainviewmodel.state.ScreenState
import com.dornero.features.returns.returns.presentation.modifyreturn.state.ModifyReturnAction
import com.dornero.features.returns.returns.presentation.modifyreturn.state.ModifyReturnNavigation
import com.dornero.features.returns.returns.presentation.modifyreturn.state.ModifyReturnViewState
import com.dornero.features.returns.returns.presentation.modifyreturn.viewmodel.ModifyReturnViewModel
import com.dornero.features.returns.returns.ui.R
import com.dornero.features.returns.returns.ui.common.di.ReturnOrderComponentProvider
import com.dornero.features.returns.returns.ui.databinding.ModifyReturnBinding
import com.garrinia.core.base.viewmodel.ViewModelFactory
import com.garrinia.core.utils.AndroidVersion
import com.garrinia.core.utils.kotlinx.android.arch.lifecycle.activityViewModel
import com.garrinia.core.utils.kotlinx.android.arch.lifecycle.fragmentViewModel
import com.garrinia.core.utils.kotlinx.android.view.hide
import com.garrinia.core.utils.kotlinx.android.view.show
import com.garrinia.utils.ResourceStrings
import com.garrinia.utils.TextSpanUtils
import javax.inject.Inject

class ModifyReturnFragment : Fragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<ModifyReturnViewModel>

    @Inject
    lateinit var activityViewModelFactory: ViewModelFactory<ReturnOrderViewModel>
    private lateinit var viewModel: ModifyReturnViewModel
    private lateinit var activityViewModel: ReturnOrderViewModel
    private var _binding: ModifyReturnBinding? = null
    /**
     * Non-null access to the view binding, valid only between onCreateView and onDestroyView;
     * outside that window it throws IllegalStateException.
     */
    private val binding get() = _binding ?: throw IllegalStateException()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ModifyReturnBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not hold the destroyed view hierarchy; later
        // binding reads throw.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeState()
        observeEvents()
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the factories are set before onCreate builds the
        // view models; the host activity must implement ReturnOrderComponentProvider or the cast
        // throws ClassCastException.
        injectDependencies()
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewModels()
        // A non-null saved state means the fragment is being restored, so LoadData is sent only on
        // first creation and not again after recreation.
        if (savedInstanceState == null) {
            viewModel.handleAction(ModifyReturnAction.LoadData)
        }
    }

    private fun setupSubmitClickListener() {
        binding.orderReturnOkButton.setOnClickListener(::onSubmitClick)
    }

    private fun setupCancelClickListener() {
        binding.orderReturnCancelButton.setOnClickListener(::onCancelClick)
    }

    private fun onCancelClick(view: View) {
        viewModel.handleAction(ModifyReturnAction.Dismiss)
    }

    private fun onSubmitClick(view: View) {
        // Submitting does nothing while the shared order presentation has no value; otherwise that
        // value travels inside the PositiveClick action.
        activityViewModel.orderPresentation.value?.let {
            viewModel.handleAction(ModifyReturnAction.PositiveClick(it))
        }
    }

    private fun setupListeners() {
        setupSubmitClickListener()
        setupCancelClickListener()
    }

    private fun injectDependencies() {
        (activity as ReturnOrderComponentProvider).returnOrderComponent
            .fragmentComponent
            .injectModifyReturnFragment(this)
    }

    private fun initViewModels() {
        viewModel = fragmentViewModel(ModifyReturnViewModel::class.java, viewModelFactory)
        // The shared view model is assigned only when an activity is present; every later use of
        // activityViewModel relies on this assignment having happened.
        activity?.let {
            activityViewModel = it.activityViewModel(ReturnOrderViewModel::class.java, activityViewModelFactory)
        }
    }

    private fun observeState() {
        // Despite this method's name, the result stream carries navigation outcomes; observing
        // with viewLifecycleOwner stops delivery once the view is destroyed.
        viewModel.result.observe(viewLifecycleOwner) { navigationEvent: ModifyReturnNavigation ->
            handleState(
                navigationEvent
            )
        }
    }

    private fun handleState(result: ModifyReturnNavigation) {
        // Close maps to Cancel and Proceed to NavigateBack on the activity view model; this
        // fragment does not navigate by itself.
        when (result) {
            is ModifyReturnNavigation.Close -> activityViewModel.handleAction(MainEvent.Cancel)
            is ModifyReturnNavigation.Proceed -> activityViewModel.handleAction(MainEvent.NavigateBack)
        }
    }

    private fun observeEvents() {
        // The state stream drives rendering; LiveData delivers only while the view lifecycle is
        // active, so the binding exists when handleEvent touches it.
        viewModel.state.observe(viewLifecycleOwner) { newState: ModifyReturnViewState ->
            handleEvent(
                newState
            )
        }
    }

    private fun handleEvent(state: ModifyReturnViewState) {
        // Loading and Error are handed to the activity as Refresh or as an Error wrapping the
        // exception in GenericFailure; only Loaded renders this fragment's own views.
        when (state) {
            is ModifyReturnViewState.Loaded -> {
                showContent(state.hasReturnDocument)
            }
            is ModifyReturnViewState.Loading -> activityViewModel.handleAction(MainEvent.Refresh)
            is ModifyReturnViewState.Error -> activityViewModel.handleAction(MainEvent.Error(ScreenState.Failure.GenericFailure(state.exception)))
        }
    }

    private fun bindReturnDetails() {
        activityViewModel.orderPresentation.value?.let { orderPresentation ->
            val string = if (orderPresentation.hasLastReturnDemand) {
                String.format(
                    ResourceStrings.getStringById(R.string.mobile_postsales_returns_return_update_text, context),
                    orderPresentation.lastReturnDemandDate,
                    orderPresentation.name,
                    orderPresentation.id
                )
            } else {
                String.format(
                    ResourceStrings.getStringById(R.string.mobile_postsales_returns_return_update_missing_date_text, context),
                    orderPresentation.name,
                    orderPresentation.id
                )
            }
            // The fromHtml overload with a mode flag exists from Nougat on, and older releases use
            // the deprecated single-argument form; both turn the formatted HTML into styled text.
            val formattedDescription = if (AndroidVersion.isAtLeastNougat()) {
                Html.fromHtml(string, Html.FROM_HTML_MODE_LEGACY)
            } else {
                @Suppress("DEPRECATION")
                Html.fromHtml(string)
            }
            binding.labelDescription.text = formattedDescription
        }
    }

    private fun showContent(hasReturnDocument: Boolean) {
        // The steps run in this order: fill the description, then show the document link or hide
        // its text, then attach listeners and tell the activity Continue. The scroll view is shown
        // last, so content becomes visible only after it is bound.
        bindReturnDetails()
        if (hasReturnDocument) {
            showDisclaimerLink()
        } else {
            binding.documentText.hide()
        }

        setupListeners()
        activityViewModel.handleAction(MainEvent.Continue)
        binding.scrollView.show()
    }

    private fun showDisclaimerLink() {
        // The disclaimer text, a pink color resource and a click span go to
        // TextSpanUtils.linkSubstring for documentText; a tap asks the activity view model for the
        // return document.
        val disclaimer = ResourceStrings.getStringById(R.string.mobile_postsales_returns_confirmation_disclaimer_link, context)
        TextSpanUtils.linkSubstring(
            binding.documentText,
            disclaimer,
            R.color.pink,
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    activityViewModel.getReturnDocument()
                }
            }
        )
    }
}
