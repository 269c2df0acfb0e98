/*
 * Final screen of the message flow: a validate button sends a Confirm action to the screen's own
 * view model. When that model emits the Sent state, the fragment asks the activity-level
 * ReturnOrderViewModel to navigate onward from this fragment. Dependencies come from the
 * activity's ReturnOrderComponentProvider in onAttach, view models are created in onCreate, and
 * listeners and observers are wired in onViewCreated. The back hooks and the unsaved-changes check
 * all return false.
 */
package com.dornero.features.returns.returns.ui.messagesent.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dornero.features.returns.returns.presentation.common.mainviewmodel.ReturnOrderViewModel
import com.dornero.features.returns.returns.presentation.common.mainviewmodel.state.MainEvent
import com.dornero.features.returns.returns.presentation.messagesent.state.MessageSentAction
import com.dornero.features.returns.returns.presentation.messagesent.state.MessageSentState
import com.dornero.features.returns.returns.presentation.messagesent.viewmodel.MessageSentViewModel
import com.dornero.features.returns.returns.ui.common.di.ReturnOrderComponentProvider
import com.dornero.features.returns.returns.ui.common.fragment.BackHandler
import com.dornero.features.returns.returns.ui.common.fragment.TaggedFragment
import com.dornero.features.returns.returns.ui.databinding.MessageSentBinding
import com.garrinia.core.base.viewmodel.ViewModelFactory
import com.garrinia.core.utils.kotlinx.android.arch.lifecycle.activityViewModel
import com.garrinia.core.utils.kotlinx.android.arch.lifecycle.fragmentViewModel
import javax.inject.Inject

internal class MessageSentFragment : Fragment(), TaggedFragment, BackHandler {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<MessageSentViewModel>

    @Inject
    lateinit var activityViewModelFactory: ViewModelFactory<ReturnOrderViewModel>

    private lateinit var viewModel: MessageSentViewModel
    private lateinit var activityViewModel: ReturnOrderViewModel
    /**
     * Nullable so the view can be released in onDestroyView while the fragment instance itself
     * survives.
     */
    private var binding: MessageSentBinding? = null

    override fun hasUnsavedChanges() = false

    override fun handleBackPress(): Boolean {
        return false
    }

    /**
     * NavigatorImpl uses this string as both the transaction tag and the back stack entry name.
     */
    override fun getScreenTag(): String = "MessageSentFragment"

    override fun canGoBack(): Boolean {
        return false
    }

    /**
     * Injection happens before super.onAttach so that both factories are set before onCreate reads
     * them in initViewModels.
     */
    override fun onAttach(context: Context) {
        injectDependencies()
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewModels()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MessageSentBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps the fragment from holding a destroyed view tree, for example
        // while it sits on the back stack.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
        observeViewModel()
    }

    /**
     * The cast assumes the host activity implements ReturnOrderComponentProvider. Any other host
     * fails here with a ClassCastException.
     */
    private fun injectDependencies() {
        (activity as ReturnOrderComponentProvider).returnOrderComponent
            .fragmentComponent
            .injectMessageSentFragment(this)
    }

    private fun initViewModels() {
        viewModel = fragmentViewModel(MessageSentViewModel::class.java, viewModelFactory)
        // The activity view model is assigned only when an activity is attached. The view model is
        // obtained through the activity, so NavigateFromFragment reaches the activity-level model
        // rather than a fragment-level one.
        activity?.activityViewModel(ReturnOrderViewModel::class.java, activityViewModelFactory)
            ?.also { activityViewModel = it }
    }

    private fun setupListeners() {
        requireBinding().validateButton.setOnClickListener(::onSendClicked)
    }

    private fun onSendClicked(view: View) {
        viewModel.handleAction(MessageSentAction.Confirm)
    }

    private fun observeViewModel() {
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so a
        // recreated view does not register a second observer.
        viewModel.result.observe(viewLifecycleOwner, ::handleSendState)
    }

    private fun handleSendState(state: MessageSentState) {
        // Only Sent triggers navigation. Every other state is deliberately ignored.
        when (state) {
            is MessageSentState.Sent -> {
                activityViewModel.handleAction(MainEvent.NavigateFromFragment(this))
            }
            else -> {
            }
        }
    }

    /**
     * This throws when called outside the span between onCreateView and onDestroyView, where
     * binding is null.
     */
    private fun requireBinding() = binding ?: throw IllegalStateException()

    companion object
}
