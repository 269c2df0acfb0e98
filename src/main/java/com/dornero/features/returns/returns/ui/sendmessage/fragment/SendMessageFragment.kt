/*
 * Collects a free-text message on the return screens and sends it, either alone or together with
 * the return demand held by the activity-scoped ReturnOrderViewModel. Every keystroke goes to
 * SendMessageViewModel as MessageChanged, and its Success state enables or disables the send
 * button. On click, the prepaid label method in the shared return demand decides the route. With
 * SRM arbitration the message is stored on the shared model and the whole demand is sent; with any
 * other value only the message is sent. The other states and the Close effect are forwarded to the
 * shared model as navigation, refresh or failure events.
 */
package com.dornero.features.returns.returns.ui.sendmessage.fragment

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.dornero.features.returns.returns.presentation.common.mainviewmodel.ReturnOrderViewModel
import com.dornero.features.returns.returns.presentation.common.mainviewmodel.state.MainEvent
import com.dornero.features.returns.returns.presentation.common.mainviewmodel.state.ScreenState
import com.dornero.features.returns.returns.presentation.common.model.ReturnMode
import com.dornero.features.returns.returns.presentation.sendmessage.state.SendMessageAction
import com.dornero.features.returns.returns.presentation.sendmessage.state.SendMessageEffect
import com.dornero.features.returns.returns.presentation.sendmessage.state.SendMessageState
import com.dornero.features.returns.returns.presentation.sendmessage.viewmodel.SendMessageViewModel
import com.dornero.features.returns.returns.ui.common.di.ReturnOrderComponentProvider
import com.dornero.features.returns.returns.ui.common.fragment.TaggedFragment
import com.dornero.features.returns.returns.ui.databinding.SendMessageBinding
import com.garrinia.core.base.viewmodel.ViewModelFactory
import com.garrinia.core.utils.KeyboardUtils
import com.garrinia.core.utils.kotlinx.android.arch.lifecycle.activityViewModel
import com.garrinia.core.utils.kotlinx.android.arch.lifecycle.fragmentViewModel
import javax.inject.Inject

class SendMessageFragment : Fragment(), TaggedFragment {

    private var _binding: SendMessageBinding? = null

    /**
     * Throws outside the window from onCreateView to onDestroyView.
     */
    private val binding get() = _binding ?: throw IllegalStateException()

    override fun getScreenTag(): String = "SendMessageFragment"

    lateinit var viewModel: SendMessageViewModel

    lateinit var activityViewModel: ReturnOrderViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<SendMessageViewModel>

    @Inject
    lateinit var activityViewModelFactory: ViewModelFactory<ReturnOrderViewModel>

    override fun onAttach(context: Context) {
        // Factories are injected before super so that initViewModels in onCreate can use them.
        injectDependencies()
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Both view models are built before super.onCreate; requireActivity throws if the fragment
        // has no host.
        initViewModels()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = SendMessageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners and the filter are installed once per view, so each keystroke sends one
        // MessageChanged.
        setupSendView()
        observeUiEvents()
        observeViewStates()
        if (savedInstanceState == null) {
            // Send is dispatched only on first creation; a restored fragment does not send it
            // again.
            viewModel.onAction(SendMessageAction.Send)
        }
    }

    private fun injectDependencies() {
        (activity as ReturnOrderComponentProvider).returnOrderComponent
            .fragmentComponent
            .injectSendMessageFragment(this)
    }

    private fun initViewModels() {
        viewModel = fragmentViewModel(SendMessageViewModel::class.java, viewModelFactory)

        activityViewModel = requireActivity().activityViewModel(ReturnOrderViewModel::class.java, activityViewModelFactory)
    }

    private fun observeUiEvents() {
        viewModel.result.observe(viewLifecycleOwner) { result ->
            handleSendState(result)
        }
    }

    private fun handleSendState(effect: SendMessageEffect) {
        when (effect) {
            is SendMessageEffect.Close -> activityViewModel.handleAction(MainEvent.NavigateConfirmation)
        }
    }

    private fun observeViewStates() {
        viewModel.state.observe(viewLifecycleOwner) { state ->
            handleState(state)
        }
    }

    private fun handleState(state: SendMessageState) {
        when (state) {
            is SendMessageState.Error -> activityViewModel.handleAction(
                MainEvent.Error(
                    ScreenState.Failure.NetworkFailure(
                        state.exception
                    )
                )
            )
            is SendMessageState.Success -> renderState(state)
            is SendMessageState.Idle -> activityViewModel.handleAction(MainEvent.Continue)
            is SendMessageState.Loading -> activityViewModel.handleAction(MainEvent.Refresh)
        }
    }

    private fun renderState(state: SendMessageState.Success) {
        // Only the button state is drawn from Success; the text field is never rewritten, so typed
        // text is not echoed back into it.
        binding.labelAttributionButton.isEnabled = state.sendButtonEnabled
    }

    private fun isSrmArbitration(): Boolean {
        // A null anywhere along the chain (no demand yet, no settings) compares unequal to
        // SRM_ARBITRATION, so the method returns false and the message is sent alone.
        val labelAttributionMethod = (activityViewModel.returnDemand.value
            ?.labelAttributionSettingsPresentation?.prepaidLabelAttributionMethod)
        return labelAttributionMethod == ReturnMode.SRM_ARBITRATION
    }

    private fun sendMessage(message: String) {
        // For SRM arbitration the message goes along with the return demand
        if (isSrmArbitration()) {
            // The message is handed to the shared model first, and the demand is read only
            // afterwards.
            updateMessageDraft(message)
            sendOrderSummary()
        } else {
            submitMessage(message)
        }
    }

    private fun updateMessageDraft(message: String) {
        activityViewModel.handleAction(MainEvent.AddDeclarationMessage(message))
    }

    private fun submitMessage(message: String) {
        viewModel.onAction(SendMessageAction.SendMessage(message))
    }

    private fun sendOrderSummary() {
        // If the shared demand is null, nothing is sent and this click has no further effect here.
        activityViewModel.returnDemand.value?.let {
            viewModel.onAction(SendMessageAction.SendReturnDemandWithMessage(it))
        }
    }

    private fun setupSendView() {
        with(binding) {
            messageEditText.addTextWatcher()
            // Input is capped at 4000 characters, and longer typed or pasted text is cut by the
            // filter before the watcher sees it.
            messageEditText.filters = arrayOf(InputFilter.LengthFilter(4000))
            labelAttributionButton.setOnClickListener {
                // The primary action is tracked before the send path runs, on every click,
                // including clicks that end up sending nothing.
                activityViewModel.returnsEventTracker.trackPrimaryAction()
                sendMessage(binding.messageEditText.text.toString())
            }
        }
    }

    private fun EditText.addTextWatcher() {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, position: Int, before: Int, count: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence?, position: Int, before: Int, count: Int) {
                // The full current text is sent, not just the changed range, so the view model
                // always holds the whole message.
                viewModel.onAction(SendMessageAction.MessageChanged(charSequence.toString()))
            }

            override fun afterTextChanged(editable: Editable?) {
            }
        })
    }

    override fun onDestroyView() {
        // The keyboard is hidden before super, while the view is still available to hide it from.
        KeyboardUtils.hideKeyboard(activity, view)
        super.onDestroyView()
        _binding = null
    }
}
