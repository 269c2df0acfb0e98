/*
 * Hosts the past-order contact form: it gives the view model one reason per ContactReason2
 * constant and the order ids from its arguments, then forwards dropdown picks, comment edits and
 * button taps to that view model. The view model's LiveData drives the reason list, the error
 * messages and the submit flow. A failed submit dismisses the container, and a successful one asks
 * the host activity to show its confirmation stage. The fragment must be created with newInstance
 * and hosted by UnifiedContactFormActivity.
 */
package com.garrinia.help.contactform.pastorder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer

import com.dornero.router.features.help.PastOrderIds
import com.garrinia.R
import com.garrinia.app.initializers.member.MemberComponentHolder
import com.garrinia.core.base.viewmodel.ViewModelFactory
import com.garrinia.core.utils.kotlinx.android.arch.lifecycle.fragmentViewModel
import com.garrinia.core.utils.kotlinx.android.os.putParcelableValue
import com.garrinia.help.contactform.ContainedFragment
import com.garrinia.help.contactform.UnifiedContactFormActivity
import com.garrinia.help.contactform.model.ContactReason2
import com.garrinia.help.databinding.FragmentPastOrderContactFormBinding
import com.garrinia.help.injection.HelpComponentImpl
import com.garrinia.utils.ResourceStrings
import com.dornero.kawaui.atom.textarea.TextAreaListener

import javax.inject.Inject

/**
 * Bundle key written by newInstance and read back in onCreate.
 */
private const val ARG_PAST_ORDER = "ARG_PAST_ORDER"

class PastOrderContactFormFragment : ContainedFragment<FragmentPastOrderContactFormBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentPastOrderContactFormBinding =
        FragmentPastOrderContactFormBinding::inflate

    private lateinit var viewModel: PastOrderViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<PastOrderViewModel>

    /**
     * The cast is deferred until first use, which happens only on a successful submit; a host of
     * any other type throws ClassCastException at that point.
     */
    private val unifiedActivity: UnifiedContactFormActivity by lazy { activity as UnifiedContactFormActivity }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first because viewModelFactory is needed to build the view model a few
        // lines below.
        HelpComponentImpl.builder()
                .setMemberComponent(MemberComponentHolder.getOrCreateMemberComponent())
                .build()
                .injectPastOrderFragment(this)

        super.onCreate(savedInstanceState)


        viewModel = fragmentViewModel(PastOrderViewModel::class.java, viewModelFactory).apply {
            // One item per ContactReason2 constant, in declaration order.
            setReasons(enumValues<ContactReason2>().map { it.createItem(context) })

            // The non-null cast throws if the argument is absent, so the fragment works only when
            // built through newInstance.
            pastOrderIds = arguments?.get(ARG_PAST_ORDER) as PastOrderIds

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeViewModel()

        with(binding.reasonSelector) {
            // The view model receives the dropdown's displayed text, not an item id, and later
            // looks up the reason whose value equals that text.
            onItemClicked = { viewModel.onReasonSelected(binding.reasonSelector.dropdownText.toString()) }
            isHintEnabled = true
            hintMessage = ResourceStrings.getStringById(R.string.checkout_help_contact_form_reason_title, context)
        }

        binding.detailTextArea.textAreaListener = object : TextAreaListener {
            override fun onTextChanged(text: CharSequence?, charCounterValue: Int, currentCharCounterState: Boolean) {
                viewModel.onCommentChanged(text?.toString().orEmpty())
            }
        }

        binding.ctaButton.setOnClickListener { viewModel.onSubmitClicked() }
    }

    private fun observeViewModel() {
        // Only each reason's value string is handed to the selector, which is why a selection is
        // matched back to its reason by text.
        viewModel.reasons.observe(viewLifecycleOwner, Observer { binding.reasonSelector.setItems(it.map { it.value }) })
        viewModel.submitState.observe(viewLifecycleOwner, Observer {
            when (it) {
                is PastOrderViewModel.SubmitState.Loading -> containerView?.setLoading(true)
                is PastOrderViewModel.SubmitState.Error -> {
                    containerView?.setLoading(false)
                    containerView?.dismiss()
                }
                is PastOrderViewModel.SubmitState.Success -> {
                    containerView?.setLoading(false)
                    unifiedActivity.showConfirmationStage()
                }
            }
        })

        // The view model backs commentValid with its reason flag and reasonValid with its comment
        // flag, so each error shown here follows the field it names.
        viewModel.commentValid.observe(viewLifecycleOwner, Observer { setReasonErrorVisible(!it) })
        viewModel.reasonValid.observe(viewLifecycleOwner, Observer { setCommentErrorVisible(!it) })
        // Only emitted once both the reason and the comment are valid
        viewModel.submitEnabled.observe(viewLifecycleOwner, Observer { if (it) viewModel.submit() })
    }

    private fun setCommentErrorVisible(visible: Boolean) {
        if (visible) binding.detailTextArea.showErrorMessage() else binding.detailTextArea.hideError()
    }

    private fun setReasonErrorVisible(visible: Boolean) {
        with(binding.reasonSelector) {
            isErrorEnabled = visible
            // An empty message is set when hiding, so no stale reason error stays on the selector.
            errorMessage = if (visible) {
                ResourceStrings.getStringById(R.string.checkout_errors_help_contact_form_reason_empty,
                        this@PastOrderContactFormFragment.context)
            } else {
                ""
            }
        }
    }

    companion object {

        /**
         * Stores the ids under ARG_PAST_ORDER, the only place onCreate looks for them.
         */
        fun newInstance(pastOrderIds: PastOrderIds) = PastOrderContactFormFragment().apply {
            arguments = Bundle()
                    .putParcelableValue(ARG_PAST_ORDER, pastOrderIds)
        }
    }
}
