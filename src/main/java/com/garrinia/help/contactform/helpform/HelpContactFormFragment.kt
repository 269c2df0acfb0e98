/*
 * Runs a help contact form with reason, sub-reason and order dropdowns plus a message field, in
 * one of two modes picked by an optional chat URL argument. User picks and typed text go into
 * ContactFormViewModel, and the fragment redraws from the view model's LiveData: reasons and
 * orders loading states, submit state and validity flags. In form mode the button submits, and
 * success moves the host activity to its confirmation stage. In chat mode the button only asks for
 * validation, and a valid result opens a live chat page built from the chosen sub-reason and
 * order. Injection must finish before the view model is created in onCreate, and views are set up
 * before observers attach so that replayed state lands on top of the initial setup.
 */
package com.garrinia.help.contactform.helpform

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.dornero.kawaui.atom.dialog.KawaUiAlertDialog
import com.dornero.kawaui.atom.textarea.TextAreaListener
import com.dornero.router.features.help.LiveChatLink
import com.dornero.router.features.shared.webview.WebViewParameter
import com.dornero.vpcore.route.Router
import com.garrinia.app.initializers.member.MemberComponentHolder
import com.garrinia.core.base.viewmodel.ViewModelFactory
import com.garrinia.core.utils.kotlinx.android.arch.lifecycle.fragmentViewModel
import com.garrinia.core.utils.kotlinx.android.view.hide
import com.garrinia.core.utils.kotlinx.android.view.show
import com.garrinia.help.ContactFormHelper
import com.garrinia.help.R
import com.garrinia.help.contactform.ContainedFragment
import com.garrinia.help.contactform.Order
import com.garrinia.help.contactform.UnifiedContactFormActivity
import com.garrinia.help.contactform.model.ContactReasonDisplay
import com.garrinia.help.contactform.model.SubReasonDisplay
import com.garrinia.help.databinding.FragmentHelpContactFormBinding
import com.garrinia.help.injection.HelpComponentImpl
import com.garrinia.utils.ResourceStrings
import javax.inject.Inject

class HelpContactFormFragment : ContainedFragment<FragmentHelpContactFormBinding>() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<ContactFormViewModel>

    @Inject
    lateinit var router: Router

    private lateinit var viewModel: ContactFormViewModel

    /**
     * Lazy cast of the host activity. A host of any other type throws ClassCastException the first
     * time this is read, which happens on submit success.
     */
    private val contactActivity: UnifiedContactFormActivity by lazy {
        activity as UnifiedContactFormActivity
    }

    /**
     * Set to true when orders fail to load and back to false when they load empty. It decides
     * whether an alert is shown once the order dropdown becomes required.
     */
    private var orderNotRelated: Boolean = false

    private var chatWebpageUrl: String? = null

    /**
     * Chat mode needs a URL with at least one non-whitespace character. A null URL or one of only
     * spaces gives form mode.
     */
    private val isChatMode: Boolean
        get() = !chatWebpageUrl.isNullOrBlank()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentHelpContactFormBinding =
        FragmentHelpContactFormBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before the view model is built below, which reads the injected
        // viewModelFactory.
        HelpComponentImpl.builder()
            .setMemberComponent(MemberComponentHolder.getOrCreateMemberComponent())
            .build()
            .injectHelpContactFormFragment(this)
        super.onCreate(savedInstanceState)
        viewModel = fragmentViewModel(ContactFormViewModel::class.java, viewModelFactory)
        // With no arguments the URL is null, so the fragment stays in form mode.
        chatWebpageUrl = arguments?.getString(ARG_CHAT_WEBPAGE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
        observeState()

        // Loading happens on first creation, or when a restored fragment gets a fresh view model.
        // After a configuration change the view model keeps its state, and the observers set up
        // above replay it, so loading again would reset the selections the user made.
        if (savedInstanceState == null || viewModel.reasonsState.value == null) {
            viewModel.loadReasons()
            viewModel.loadOrders()
        }
    }

    /**
     * In chat mode the click only triggers validation, and the chat opens later from the
     * formValidLiveData observer. In form mode the submit result comes back through submitState.
     */
    private fun createClickListener() = View.OnClickListener {
        if (isChatMode) {
            viewModel.updateFormValid()
        } else {
            viewModel.submit()
        }
    }

    private fun setupViews() {
        binding.helpContactFormDescription.setTranslatableRes(
            if (isChatMode) {
                R.string.checkout_help_chat_text
            } else {
                R.string.checkout_help_contact_form_text
            }
        )
        with(binding.contactReasonDropdown) {
            isHintEnabled = true
            hintMessage = (
                ResourceStrings.getStringById(R.string.checkout_help_contact_form_reason_title, context)
            )
            // Safe only while the items come from reasonItemsLiveData, which supplies
            // ContactReasonDisplay objects. Any other item type throws here.
            onItemClicked = {
                viewModel.selectReason(reason = it as ContactReasonDisplay)
            }
        }
        with(binding.contactSubReasonDropdown) {
            isHintEnabled = true
            hintMessage = (
                ResourceStrings.getStringById(
                    R.string.checkout_help_contact_form_topic_title,
                    context
                )
            )
            onItemClicked = {
                viewModel.selectSubReason(it as SubReasonDisplay)
            }
        }
        with(binding.contactOrderDropdown) {
            isHintEnabled = true
            hintMessage = (
                ResourceStrings.getStringById(R.string.checkout_help_contact_form_order_title, context)
            )
            onItemClicked = {
                viewModel.selectOrder(it as Order)
            }
        }
        // In chat mode no text listener is attached, so the view model never gets a message from
        // this field.
        with(binding.contactMessageTextArea) {
            if (isChatMode) {
                hide()
            } else {
                show()
                textAreaListener = object : TextAreaListener {
                    override fun onTextChanged(charSequence: CharSequence?, delta: Int, afterDelete: Boolean) {
                        // A null text is passed on as an empty message.
                        viewModel.onMessageChanged(charSequence?.toString() ?: "")
                    }
                }
            }
        }
        with(binding.ctaButton) {
            setOnClickListener(createClickListener())
            setTranslatableRes(
                if (isChatMode) {
                    R.string.checkout_help_chat_cta
                } else {
                    R.string.checkout_help_contact_form_cta
                }
            )
        }
    }

    private fun observeState() {
        observeDropdowns()

        viewModel.ordersState.observe(viewLifecycleOwner) {
            when (it) {
                is ContactFormViewModel.OrdersState.Loading -> {
                    // The loading state is cleared by whichever of the three order handlers runs
                    // next.
                    containerView?.setLoading(true)
                }
                is ContactFormViewModel.OrdersState.Error -> {
                    // Error during the loading for the corresponding reason
                    setOrderNotRelated()
                }
                is ContactFormViewModel.OrdersState.Empty -> {
                    // Nothing is related to the HelpContactReason selected
                    resetOrderDropdown()
                }
                is ContactFormViewModel.OrdersState.Loaded -> {
                    showOrders(it.orderList)
                }
            }
        }

        viewModel.submitState.observe(viewLifecycleOwner) {
            when (it) {
                is ContactFormViewModel.SubmitState.Submitting -> {
                    containerView?.setLoading(true)
                }
                is ContactFormViewModel.SubmitState.Failure -> {
                    // A failed submit stops loading and dismisses the container view.
                    showFormError()
                }
                is ContactFormViewModel.SubmitState.Success -> {
                    finishActivity()
                }
            }
        }

        // The flag is inverted before use. False shows the text area's error message, and true
        // hides it.
        viewModel.messageValidLiveData.observe(viewLifecycleOwner) { enabled ->
            setTextAreaEnabled(!enabled)
        }

        // A false order-valid value shows the order error under the dropdown.
        viewModel.orderValidLiveData.observe(viewLifecycleOwner) { error ->
            setOrderErrorVisible(!error)
        }

        // One emission does two things: an invalid form shows the order error, and a valid form
        // hides it and opens the chat page.
        viewModel.formValidLiveData.observe(viewLifecycleOwner) { valid ->
            setOrderErrorVisible(!valid)
            if (valid) {
                openChatWebpage()
            }
        }
    }

    private fun observeDropdowns() {
        viewModel.reasonsState.observe(viewLifecycleOwner) { state ->
            when (state) {
                ContactFormViewModel.ReasonsState.Loading -> {
                    containerView?.setLoading(true)
                }
                ContactFormViewModel.ReasonsState.Error -> {
                    disableDropdowns()
                }
                is ContactFormViewModel.ReasonsState.Success -> {
                    // Domain reasons become display items here because labels need a Context. The
                    // view model then sends them back out through reasonItemsLiveData, which is
                    // observed below.
                    viewModel.setReasonItems(state.contactReasonList.map { it.toDisplay(binding.root.context) })
                }
            }
        }
        viewModel.reasonItemsLiveData.observe(viewLifecycleOwner) {
            with(binding.contactReasonDropdown) {
                // After new items are set, the view model's current selection is applied again.
                // The dropdown then shows the retained choice, for example after a configuration
                // change, instead of its blank default.
                setItems(ContactReasonDisplay.layoutRes, it)
                viewModel.selectReason(true, viewModel.getSelectedReason())
                viewModel.getSelectedReason().let { defaultDropdownText = it.reasonLabel }
            }
        }
        viewModel.subReasonsLiveData.observe(viewLifecycleOwner) {
            with(binding.contactSubReasonDropdown) {
                setItems(SubReasonDisplay.layoutRes, it)
                // Same re-selection as for reasons, so the topic label survives when the
                // sub-reason list is emitted again.
                viewModel.selectSubReason(viewModel.getSelectedSubReason())
                viewModel.getSelectedSubReason().let { defaultDropdownText = it.subReasonLabel }
            }
        }
        viewModel.requiresOrderIdLiveData.observe(viewLifecycleOwner) {
            with(binding.contactOrderDropdown) {
                // Uses GONE, not INVISIBLE, so the dropdown takes no space when an order isn't
                // required.
                visibility = if (it) View.VISIBLE else View.GONE
                // The alert appears only if an orders Error already arrived before the requirement
                // turned true. If the two arrive in the other order, no alert is shown.
                if (it && orderNotRelated) {
                    KawaUiAlertDialog(binding.root.context)
                        .setPositiveButtonRes(R.string.checkout_common_close) { dialog, _ -> dialog.dismiss() }
                        .setTitleRes(R.string.checkout_errors_something_failed_modal_title)
                        .setMessageRes(R.string.checkout_errors_something_failed_modal_text)
                        .show()
                }
            }
        }
    }

    /**
     * Matches setOrderNotRelated except that it clears the flag, so an empty order list never
     * triggers the failure alert.
     */
    private fun resetOrderDropdown() {
        orderNotRelated = false
        containerView?.setLoading(false)
        with(binding.contactOrderDropdown) {
            setDropdownEnabled(false)
            hintMessage = (
                ResourceStrings.getStringById(
                    R.string.checkout_help_contact_form_order_not_related,
                    context
                )
            )
            // Clears any earlier order label so a stale choice is not shown in the disabled
            // dropdown.
            dropdownTitle = ""
        }
    }

    private fun setOrderNotRelated() {
        orderNotRelated = true
        containerView?.setLoading(false)
        with(binding.contactOrderDropdown) {
            setDropdownEnabled(false)
            hintMessage = (
                ResourceStrings.getStringById(
                    R.string.checkout_help_contact_form_order_not_related,
                    context
                )
            )
            dropdownTitle = ""
        }
    }

    private fun showOrders(orders: List<Order>) {
        containerView?.setLoading(false)
        with(binding.contactOrderDropdown) {
            setItems(R.layout.item_order, orders)
            // The label is the selected order's label when one exists, and the "not related" text
            // otherwise.
            defaultDropdownText = (
                viewModel.selectedOrder?.label
                    ?: ResourceStrings.getStringById(
                        R.string.checkout_help_contact_form_order_not_related,
                        this@HelpContactFormFragment.context
                    )
            )
        }
    }

    private fun showFormError() {
        containerView?.setLoading(false)
        containerView?.dismiss()
    }

    private fun setOrderErrorVisible(visible: Boolean) {
        with(binding.contactOrderDropdown) {
            isErrorEnabled = visible
            // The message is reset to an empty string when hidden, so old error text never comes
            // back with the next enable.
            errorMessage = (
                if (visible) {
                    ResourceStrings.getStringById(
                        R.string.checkout_help_contact_form_order_error_empty,
                        this@HelpContactFormFragment.context
                    )
                } else {
                    ""
                }
            )
        }
    }

    private fun finishActivity() {
        containerView?.setLoading(false)
        // Hands over to the host activity, which shows the confirmation stage in place of the
        // form.
        contactActivity.showConfirmationStage()
    }

    /**
     * A failure to load reasons locks the whole form, including the button, because nothing can be
     * chosen without reasons.
     */
    private fun disableDropdowns() {
        containerView?.dismiss()
        with(binding) {
            contactReasonDropdown.setDropdownEnabled(false)
            contactSubReasonDropdown.setDropdownEnabled(false)
            contactOrderDropdown.setDropdownEnabled(false)
            ctaButton.isEnabled = false
        }
    }

    private fun setTextAreaEnabled(enabled: Boolean) {
        // True shows the text area's error and false hides it. The observer passes the inverse of
        // message validity.
        if (enabled) {
            binding.contactMessageTextArea.showErrorMessage()
        } else {
            binding.contactMessageTextArea.hideErrorMessage()
        }
    }

    private fun openChatWebpage() {
        // Expects a chat URL to be present. A null URL throws NullPointerException at the
        // force-unwrap.
        val chatUrl = ContactFormHelper.buildChatUrl(
            chatWebpageUrl!!,
            viewModel.getSelectedSubReason(),
            viewModel.selectedOrder
        )

        startActivity(
            router.createIntent(
                requireContext(),
                LiveChatLink(
                    WebViewParameter.UrlWithIconParameter(
                        chatUrl,
                        null
                    )
                )
            )
        )

        // Restores the content view after the chat activity is started.
        containerView?.showContent()
    }

    companion object {
        private const val ARG_CHAT_WEBPAGE = "ARG_CHAT_WEBPAGE"

        /**
         * Stores the chat URL under ARG_CHAT_WEBPAGE, which onCreate reads back. Passing null
         * gives a form-mode fragment.
         */
        fun newInstance(chatWebpage: String?): HelpContactFormFragment =
            HelpContactFormFragment().apply {
                arguments = bundleOf(ARG_CHAT_WEBPAGE to chatWebpage)
            }
    }
}
