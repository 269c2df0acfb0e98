/*
 * Lets a user pick why they are cancelling a subscription and submits that choice. newInstance
 * packs the subscription id and reason list into arguments, and onCreate unpacks them.
 * onViewCreated then turns each reason into a radio button whose view id is the reason id. On
 * submit, the group's checked id goes to SurveyViewModel.sendSurvey. The fragment shows a loader
 * while loading and pops the back stack on either success or error.
 */
package com.dornero.features.account.communication.survey

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import com.dornero.features.account.R
import com.dornero.features.account.communication.CommunicationComponentImpl
import com.dornero.features.account.communication.survey.SurveyViewModel.ViewState
import com.dornero.features.account.databinding.FragmentUnsubscribeSurveyBinding
import com.garrinia.app.initializers.member.MemberComponentHolder
import com.garrinia.core.base.viewmodel.ViewModelFactory
import com.garrinia.core.utils.kotlinx.android.arch.lifecycle.fragmentViewModel
import com.garrinia.core.utils.kotlinx.android.view.hide
import com.garrinia.core.utils.kotlinx.android.view.show
import com.garrinia.features.base.BaseFragment
import com.garrinia.features.base.ToolbarBaseActivity
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2
import javax.inject.Inject

class UnsubscribeSurveyFragment : BaseFragment() {

    @Inject
    internal lateinit var viewModelFactory: ViewModelFactory<SurveyViewModel>

    private lateinit var binding: FragmentUnsubscribeSurveyBinding
    private lateinit var viewModel: SurveyViewModel

    private var subscriptionId: Int = 0

    private var cancelReasonId: Int = 0

    private lateinit var reasonList: List<UnsubscriptionReason>
    private var selectedReasonId: Int = DEFAULT_REASON_ID

    override fun getScreenName(): String =
        UnsubscribeSurveyFragment::class.java.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first, so viewModelFactory is set by the time onCreateView builds the
        // view model.
        CommunicationComponentImpl.builder()
            .setMemberComponent(MemberComponentHolder.getOrCreateMemberComponent())
            .build()
            .injectUnsubscribeSurveyFragment(this)
        super.onCreate(savedInstanceState)

        val arguments = this.arguments
        // Without arguments there is nothing to show, so the fragment asks the activity to pop it.
        if (arguments == null) {
            activity?.supportFragmentManager?.popBackStack()
        } else {
            subscriptionId = arguments.getInt(ARG_SUBSCRIPTION_ID)
            // A missing reason list becomes an empty list, which gives a screen with no radio
            // buttons.
            reasonList =
                arguments.getParcelableArrayList<UnsubscriptionReason>(ARG_REASON_LIST)?.toList()
                    ?: emptyList()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentUnsubscribeSurveyBinding.inflate(inflater, container, false)
        viewModel = fragmentViewModel(SurveyViewModel::class.java, viewModelFactory)

        // This is read before onViewCreated builds the buttons, so the saved reason decides which
        // one starts checked.
        if (savedInstanceState != null) {
            cancelReasonId = savedInstanceState.getInt(KEY_CANCEL_REASON_ID)
        }

        return binding.root
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        val toolbar = this.activity
        // Toolbar changes apply only when the host is a ToolbarBaseActivity. This callback runs
        // because onViewCreated calls setHasOptionsMenu(true).
        if (toolbar is ToolbarBaseActivity) {
            toolbar.showToolbarTitle(getLocalizedString(R.string.checkout_my_notifications_survey_title_apps))
            toolbar.animateToBackArrow()
            toolbar.restoreNavigationIcon()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_CANCEL_REASON_ID, cancelReasonId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        MixpanelEvent2.EventBuilder.viewPage("Subscription cancellation survey").event.track(context)

        // The listener is registered before the buttons are added. RadioGroup records a
        // pre-checked child as it is added and notifies this listener, so the initial choice also
        // enables the button.
        binding.reasonRadioGroupLayout.setOnCheckedChangeListener { group, checkedId ->
            onReasonCheckedChanged(
                group,
                checkedId
            )
        }
        binding.ctaButton.setOnClickListener { onSubmitClicked(it) }

        reasonList.forEachIndexed { index, reason ->
            val selected = isReasonSelected(reason, index)
            binding.reasonRadioGroupLayout.addView(createReasonView(reason, selected))
        }

        observeViewState()
        setHasOptionsMenu(true)
    }

    /**
     * With no saved reason (0), the first reason is checked; otherwise the reason with the
     * matching id is checked. For example, a saved id of 5 checks the reason with id 5 at any
     * index, and checks none if no reason has that id.
     */
    private fun isReasonSelected(reason: UnsubscriptionReason, index: Int) =
        (cancelReasonId == 0 && index == 0) || reason.id == cancelReasonId

    /**
     * The view is inflated without attaching, so the caller adds it. The view id is the reason id,
     * which makes checkedRadioButtonId the reason id passed to sendSurvey.
     */
    private fun createReasonView(reason: UnsubscriptionReason, selected: Boolean): View {
        val radioButtonPadding = resources.getDimensionPixelSize(R.dimen.spacing_default)

        return (layoutInflater.inflate(
            R.layout.item_unsubscription_reason,
            binding.reasonRadioGroupLayout,
            false
        ) as RadioButton).apply {
            text = reason.name
            id = reason.id
            tag = reason.id
            isChecked = selected
            setPadding(
                radioButtonPadding,
                radioButtonPadding,
                radioButtonPadding,
                radioButtonPadding
            )
            compoundDrawablePadding =
                this.resources.getDimensionPixelSize(R.dimen.custom_radio_button_draweable_padding)
        }
    }

    /**
     * Any check enables submit and stores the id in selectedReasonId. submitSurvey reads the
     * checked id from the group itself.
     */
    private fun onReasonCheckedChanged(radioGroup: RadioGroup?, checkedId: Int) {
        binding.ctaButton.isEnabled = true
        selectedReasonId = checkedId
    }

    private fun onSubmitClicked(view: View) {
        submitSurvey()
    }

    private fun observeViewState() {
        // Observing with viewLifecycleOwner stops updates once the view is destroyed.
        viewModel.state.observe(viewLifecycleOwner) { this.onViewStateChanged(it) }
    }

    private fun submitSurvey() {
        MixpanelEvent2.EventBuilder.clickEvent("Subscription cancellation survey validation")
            .track(context)

        // checkedRadioButtonId is the checked reason's id, or -1 when no button is checked, such
        // as with an empty list.
        viewModel.sendSurvey(subscriptionId, binding.reasonRadioGroupLayout.checkedRadioButtonId)
    }

    private fun onViewStateChanged(viewState: ViewState) {
        // Success and Error both hide the loader and leave the screen, so the user returns to the
        // previous screen either way.
        when (viewState) {
            is ViewState.Loading -> binding.loadingView.show()
            is ViewState.Error -> onSurveyError()
            is ViewState.Success -> onSurveySuccess()
        }
    }

    private fun onSurveySuccess() {
        binding.loadingView.hide()
        // Back to previous screen
        activity?.supportFragmentManager?.popBackStack()
    }

    private fun onSurveyError() {
        binding.loadingView.hide()
        // Back to previous screen
        activity?.supportFragmentManager?.popBackStack()
    }

    companion object Factory {
        private const val ARG_SUBSCRIPTION_ID = "ARG_SUBSCRIPTION_ID"
        private const val ARG_REASON_LIST = "ARG_REASON_LIST"
        private const val KEY_CANCEL_REASON_ID = "CANCEL_REASON_ID"
        private const val DEFAULT_REASON_ID = 7

        /**
         * Builds the fragment with the arguments onCreate expects. An ArrayList is needed for
         * putParcelableArrayList.
         */
        fun newInstance(reasonList: ArrayList<UnsubscriptionReason>, subscriptionId: Int) =
            UnsubscribeSurveyFragment().apply {
                val args = Bundle()
                args.putInt(ARG_SUBSCRIPTION_ID, subscriptionId)
                args.putParcelableArrayList(ARG_REASON_LIST, reasonList)
                this.arguments = args
            }
    }
}
