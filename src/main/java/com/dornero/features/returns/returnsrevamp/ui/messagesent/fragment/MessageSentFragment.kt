/*
 * Shows a confirmation screen once a returns message has been sent, with one button that reports
 * back to the activity-scoped ReturnsMainViewModel. onCreate first injects dependencies through
 * the host activity's component, then builds the shared view model from the injected factory. This
 * order means the button listener set later in onViewCreated always has a view model to call.
 */
package com.dornero.features.returns.returnsrevamp.ui.messagesent.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dornero.features.returns.returns.ui.R
import com.dornero.features.returns.returns.ui.databinding.MessageSentBinding2 as FragmentRevampMessageSentBinding
import com.dornero.features.returns.returnsrevamp.presentation.common.mainviewmodel.ReturnsMainViewModel
import com.dornero.features.returns.returnsrevamp.presentation.common.mainviewmodel.state.MainViewState
import com.dornero.features.returns.returnsrevamp.presentation.common.model.RevampToolbarState
import com.dornero.features.returns.returnsrevamp.ui.common.di.RevampReturnOrderComponentProvider
import com.dornero.features.returns.returnsrevamp.ui.common.fragment.ReturnsBaseFragment
import com.garrinia.core.base.viewmodel.ViewModelFactory
import com.garrinia.core.utils.kotlinx.android.arch.lifecycle.activityViewModel
import com.garrinia.utils.ResourceStrings
import javax.inject.Inject

internal class MessageSentFragment : ReturnsBaseFragment<FragmentRevampMessageSentBinding>() {

    @Inject
    lateinit var activityViewModelFactory: ViewModelFactory<ReturnsMainViewModel>

    private lateinit var activityViewModel: ReturnsMainViewModel

    override val screenTag: String
        get() = "MessageSentFragment"

    /**
     * This is the main view state the screen declares for itself; the button below sends this same
     * Submitting value to the shared view model.
     */
    override val state = MainViewState.Submitting
    override val bindingInflater: (
        LayoutInflater, ViewGroup?, Boolean
    ) -> FragmentRevampMessageSentBinding
        get() = FragmentRevampMessageSentBinding::inflate
    override val isToolbarVisible = false

    /**
     * The model is built anew on each read, so the title string is resolved through whatever
     * context the fragment has at that moment, with a cross as the navigation icon.
     */
    override val toolbarModel: RevampToolbarState
        get() = RevampToolbarState(
            title = ResourceStrings.getStringById(
                R.string.checkout_returns_customer_service_message_title,
                context
            ),
            navigationIcon = R.drawable.ic_cross
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come first, because initActivityViewModel reads the lateinit factory,
        // and reading it before injection throws.
        injectDependencies()
        initActivityViewModel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.myOrdersButton.apply {
            setOnClickListener {
                activityViewModel.handleAction(MainViewState.Submitting)
            }
        }
    }

    private fun injectDependencies() {
        // The host activity has to implement RevampReturnOrderComponentProvider; any other host
        // fails this cast with a ClassCastException.
        val component = (activity as RevampReturnOrderComponentProvider).returnOrderComponent()
        component.fragmentComponent().inject(this)
    }

    private fun initActivityViewModel() {
        // The view model is obtained through requireActivity() rather than the fragment, so its
        // lifetime follows the host activity and not this screen.
        activityViewModel = requireActivity().activityViewModel(
            ReturnsMainViewModel::class.java,
            activityViewModelFactory
        )
    }

    companion object {
        fun newInstance(): MessageSentFragment {
            return MessageSentFragment()
        }
    }
}
