/*
 * Lets the user write a message about a return under one of five variants, each giving its own
 * title, section text, screen tag and return type. The variant is passed in the fragment arguments
 * by the companion factories and is read lazily. Text edits and the send button feed
 * ModifyMyReturnViewModel, and onViewCreated observes its state, result and notification streams,
 * turning each into an action on the activity-scoped ReturnsMainViewModel. onCreate has to inject
 * before building the view models, and every observer is bound to viewLifecycleOwner so it ends
 * with the view.
 */
package com.dornero.features.returns.returnsrevamp.ui.modifymyreturn.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import com.dornero.features.returns.returns.ui.R
import com.dornero.features.returns.returns.ui.databinding.ModifyMyReturnBinding as FragmentRevampModifyMyReturnBinding
import com.dornero.features.returns.returnsrevamp.data.model.ReturnType
import com.dornero.features.returns.returnsrevamp.presentation.common.mainviewmodel.ReturnsMainViewModel
import com.dornero.features.returns.returnsrevamp.presentation.common.mainviewmodel.state.MainViewState
import com.dornero.features.returns.returnsrevamp.presentation.common.model.RevampToolbarState
import com.dornero.features.returns.returnsrevamp.presentation.modifymyreturn.state.ModifyMyReturnMessageState
import com.dornero.features.returns.returnsrevamp.presentation.modifymyreturn.state.ModifyMyReturnSignalState
import com.dornero.features.returns.returnsrevamp.presentation.modifymyreturn.state.ModifyMyReturnUiState
import com.dornero.features.returns.returnsrevamp.presentation.modifymyreturn.viewmodel.ModifyMyReturnViewModel
import com.dornero.features.returns.returnsrevamp.ui.common.di.RevampReturnOrderComponentProvider
import com.dornero.features.returns.returnsrevamp.ui.common.fragment.ReturnsBaseFragment
import com.dornero.kawaui.atom.textarea.TextAreaListener
import com.garrinia.core.base.viewmodel.ViewModelFactory
import com.garrinia.core.utils.KeyboardUtils
import com.garrinia.core.utils.kotlinx.android.arch.lifecycle.activityViewModel
import com.garrinia.core.utils.kotlinx.android.arch.lifecycle.fragmentViewModel
import com.garrinia.utils.ResourceStrings
import javax.inject.Inject

internal class ModifyMyReturnFragment : ReturnsBaseFragment<FragmentRevampModifyMyReturnBinding>(), TextAreaListener {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<ModifyMyReturnViewModel>

    @Inject
    lateinit var activityViewModelFactory: ViewModelFactory<ReturnsMainViewModel>

    private lateinit var activityViewModel: ReturnsMainViewModel
    private lateinit var viewModel: ModifyMyReturnViewModel

    /**
     * Only instances built through the companion factories carry ARG_VARIANT. Without it, null is
     * cast to the non-null enum and throws on first access, for example when screenTag is read.
     */
    private val variant: ModifyMyReturnVariant by lazy {
        arguments?.get(ARG_VARIANT) as ModifyMyReturnVariant
    }

    override val screenTag: String
        get() = variant.screenName

    /**
     * Both resources come straight from the variant; for NOT_ELIGIBLE, for example, the toolbar
     * shows the deadline title and the section shows the deadline text.
     */
    val titleRes: Int
        @StringRes get() = variant.titleRes
    val textRes: Int
        @StringRes get() = variant.textRes

    override val toolbarModel: RevampToolbarState
        get() = RevampToolbarState(
            title = ResourceStrings.getStringById(titleRes, context)
        )

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentRevampModifyMyReturnBinding
        get() = FragmentRevampModifyMyReturnBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model factories are lateinit fields filled by injection, so initViewModels has
        // to run after injectDependencies or it throws.
        injectDependencies()
        initViewModels()
    }

    override fun onDestroyView() {
        // The keyboard is hidden before calling super, while view still refers to this fragment's
        // layout.
        KeyboardUtils.hideKeyboard(activity, view)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.messageArea.apply {
            // Registering this fragment routes each edit in the message area into onTextChanged
            // and from there to the view model.
            textAreaListener = this@ModifyMyReturnFragment
        }
        binding.sectionTitle.setTranslatableRes(textRes)
        binding.sendMessageButton.setOnClickListener {
            // Only the variant's return type is sent here; a SPECIAL_CARRIER screen, for example,
            // sends RETURN_BULKY. The message text has already reached the view model through the
            // Message actions from onTextChanged.
            viewModel.onAction(ModifyMyReturnMessageState.MessageVariant(variant.returnType))
        }
        // All three observers are tied to viewLifecycleOwner, so they are removed when the view is
        // destroyed and attached again on the next onViewCreated.
        observeActions()
        observeEligibility()
        observeNotifications()
    }

    private fun injectDependencies() {
        val component = (activity as RevampReturnOrderComponentProvider).returnOrderComponent()
        component.fragmentComponent().inject(this)
    }

    private fun initViewModels() {
        viewModel = fragmentViewModel(
            ModifyMyReturnViewModel::class.java,
            viewModelFactory
        )
        activityViewModel = requireActivity().activityViewModel(
            ReturnsMainViewModel::class.java,
            activityViewModelFactory
        )
    }

    private fun observeNotifications() {
        // Each notification from the view model is passed on unchanged to the shared view model
        // for display.
        viewModel.notification.observe(viewLifecycleOwner) {
            activityViewModel.handleAction(MainViewState.ShowNotification(it))
        }
    }

    private fun observeEligibility() {
        viewModel.result.observe(viewLifecycleOwner) { state ->
            when (state) {
                // Only an Idle result closes the flow; every other result value is ignored by this
                // screen.
                ModifyMyReturnSignalState.Idle -> activityViewModel.handleAction(MainViewState.Closed)
                else -> {
                    // Do Nothing
                }
            }
        }
    }

    override fun onTextChanged(text: CharSequence?, error: Int, isEmpty: Boolean) {
        // This runs on every change; error and isEmpty are not read, and the view model receives
        // the whole current text each time.
        viewModel.onAction(ModifyMyReturnMessageState.Message(text.toString()))
    }

    private fun observeActions() {
        viewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ModifyMyReturnUiState.Content -> {
                    // Each Content emission first signals Refreshing. Its boolean value then sets
                    // the field's look: true clears the error on the message area and false
                    // highlights it. An Empty state dismisses instead, and any other state is
                    // ignored.
                    activityViewModel.handleAction(MainViewState.Refreshing)
                    state.value.let { isTextValid ->
                        if (isTextValid) {
                            binding.messageArea.hideError()
                        } else {
                            binding.messageArea.highlightError()
                        }
                    }
                }
                is ModifyMyReturnUiState.Empty -> activityViewModel.handleAction(MainViewState.Dismissed)
                else -> {
                    // Do Nothing
                }
            }
        }
    }

    companion object {
        private const val ARG_VARIANT = "ARG_VARIANT"
        /**
         * The no-argument factory defaults to ELIGIBLE, and each named factory maps to exactly one
         * variant.
         */
        fun newInstance(): ModifyMyReturnFragment = newInstance(ModifyMyReturnVariant.ELIGIBLE)
        fun newNegativeRefundInstance(): ModifyMyReturnFragment =
            newInstance(ModifyMyReturnVariant.NEGATIVE_REFUND)
        fun newNotEligibleInstance(): ModifyMyReturnFragment =
            newInstance(ModifyMyReturnVariant.NOT_ELIGIBLE)
        fun newNotModifiableInstance(): ModifyMyReturnFragment =
            newInstance(ModifyMyReturnVariant.NOT_MODIFIABLE)
        fun newSpecialCarrierInstance(): ModifyMyReturnFragment =
            newInstance(ModifyMyReturnVariant.SPECIAL_CARRIER)

        private fun newInstance(variant: ModifyMyReturnVariant) = ModifyMyReturnFragment().apply {
            // An enum is Serializable, so bundleOf stores the variant in the arguments and it
            // survives when the fragment is recreated.
            arguments = bundleOf(ARG_VARIANT to variant)
        }
    }

    /**
     * Each constant bundles the title, section text and input-hint strings, the tag returned by
     * screenTag, and the ReturnType sent with the message.
     */
    private enum class ModifyMyReturnVariant(
        @StringRes val titleRes: Int,
        @StringRes val textRes: Int,
        @StringRes val inputHintRes: Int,
        val screenName: String,
        val returnType: ReturnType
    ) {
        ELIGIBLE(
            R.string.checkout_returns_edit_options_modify_return_title,
            R.string.checkout_returns_edit_return_text,
            R.string.checkout_returns_edit_return_input_box,
            "EligibleOrderFragment",
            ReturnType.RETURN_ELIGIBLE
        ),
        NOT_ELIGIBLE(
            R.string.checkout_returns_deadline_title,
            R.string.checkout_returns_deadline_text,
            R.string.checkout_returns_deadline_input_box,
            "NotEligibleOrderFragment",
            ReturnType.RETURN_NOT_ELIGIBLE
        ),
        NOT_MODIFIABLE(
            R.string.checkout_returns_cannot_make_changes_title,
            R.string.checkout_returns_cannot_make_changes_text,
            R.string.checkout_returns_cannot_make_changes_input_box,
            "NotModifiableOrder",
            ReturnType.RETURN_NOT_MODIFIABLE
        ),
        SPECIAL_CARRIER(
            R.string.checkout_returns_special_items_title,
            R.string.checkout_returns_special_items_text,
            R.string.checkout_returns_special_items_input_box,
            "SpecialCarrierFragment",
            ReturnType.RETURN_BULKY
        ),
        NEGATIVE_REFUND(
            R.string.checkout_returns_negative_refund_title,
            R.string.checkout_returns_negative_refund_text,
            R.string.checkout_returns_negative_refund_input_box,
            "NegativeRefundFragment",
            ReturnType.RETURN_NEGATIVE
        )
    }
}
