/*
 * Shows three opt-in switches for other communications, loads their saved values through the view
 * model and sends each user change back to it along with a tracking event. The view model's state
 * stream fills the switches after loading. Its event stream then confirms or rejects each change.
 * The fragment keeps a copy of the last confirmed values so it can put the switches back when a
 * change fails. Listeners are attached only after values are shown and are detached while switches
 * are reverted, so code-driven updates send no requests. Two texts carry clickable policy links,
 * and one row appears only for some locale codes.
 */
package com.dornero.features.account.communication.other

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import com.dornero.features.account.R
import com.dornero.features.account.communication.CommunicationsEventTracker
import com.dornero.features.account.communication.CommunicationComponentImpl
import com.dornero.features.account.databinding.FragmentOtherCommunicationsBinding
import com.dornero.kawaui.atom.notification.NotificationType
import com.dornero.kawaui.atom.textview.legal.KawaUiPrivacyPolicyView
import com.dornero.router.features.misc.PrivacyPolicyPdfActivityLink
import com.dornero.vpcore.route.Router
import com.garrinia.app.initializers.member.MemberComponentHolder
import com.garrinia.core.base.viewmodel.ViewModelFactory
import com.garrinia.core.utils.kotlinx.android.arch.lifecycle.fragmentViewModel
import com.garrinia.core.utils.kotlinx.android.view.gone
import com.garrinia.core.utils.kotlinx.android.view.setClickableText
import com.garrinia.core.utils.kotlinx.android.view.show
import com.garrinia.features.base.BaseFragment
import com.garrinia.features.base.ToolbarBaseActivity
import com.garrinia.locale.LocaleManager
import com.garrinia.router.intentbuilder.MiscIntentBuilder
import com.garrinia.utils.ResourceStrings
import javax.inject.Inject

class OtherCommunicationsFragment : BaseFragment() {

    // region Varabiles
    @Inject
    lateinit var localeManager: LocaleManager
    @Inject
    internal lateinit var viewModelFactory: ViewModelFactory<SubscriptionViewModel>
    @Inject
    lateinit var router: Router
    @Inject
    lateinit var miscIntentBuilder: MiscIntentBuilder
    private lateinit var binding: FragmentOtherCommunicationsBinding
    private lateinit var viewModel: SubscriptionViewModel
    private lateinit var eventTracker: CommunicationsEventTracker

    /**
     * Last values confirmed by the view model, either from loading or from a Done event;
     * restoreSavedState copies them back into the switches after a failed change.
     */
    private var isPrivacyAccepted = false
    private var isPersonalizeAccepted = false
    private var isAdotAccepted = false

    /**
     * Each listener is not attached to the switch its name suggests: setListenersEnabled puts
     * personalizeListener on the privacy policy switch, and that listener ends in setPrivacy, so
     * each switch still reaches the setter for its own topic.
     */
    val personalizeListener =
        CompoundButton.OnCheckedChangeListener { switchView, isChecked -> onPersonalizeToggled(switchView, isChecked) }
    val adotListener = CompoundButton.OnCheckedChangeListener { switchView, isChecked -> onAdotToggled(switchView, isChecked) }
    val privacyListener = CompoundButton.OnCheckedChangeListener { switchView, isChecked -> onPrivacyToggled(switchView, isChecked) }
    // endregion


    // region Public passthrough toggle callbacks
    fun onPrivacyToggled(switchView: CompoundButton?, isChecked: Boolean) {
        viewModel.setAdotEnabled(isChecked)
        eventTracker.trackAdotOptIn(isChecked)
    }

    /**
     * Reached from the consumption habits switch through adotListener; it sends the personalize
     * choice.
     */
    fun onAdotToggled(switchView: CompoundButton?, isChecked: Boolean) {
        viewModel.setPersonalize(isChecked)
        eventTracker.trackPersonalizeOptIn(isChecked)
    }

    /**
     * Reached from the privacy policy switch through personalizeListener; it sends the privacy
     * choice and tracks it as the partners opt-in.
     */
    fun onPersonalizeToggled(switchView: CompoundButton?, isChecked: Boolean) {
        viewModel.setPrivacy(isChecked)
        eventTracker.trackPartnersOptIn(isChecked)
    }


    /**
     * Joins the two strings with one space and makes only the second one clickable, in dark gray.
     * For example, "Read" and "policy" give "Read policy", where tapping "policy" runs action.
     */
    fun setupClickableLink(view: TextView, information: Int, linked: Int, action: () -> Unit) {
        val firstPart = ResourceStrings.getStringById(information, view.context)
        val secondPart = ResourceStrings.getStringById(linked, view.context)
        view.setClickableText(
            "$firstPart $secondPart", secondPart to View.OnClickListener {
                action.invoke()
            },
            R.color.dark_gray
        )
    }
    // endregion

    // region Helpers
    private fun handleStateChange(state: SubscriptionViewModel.UiState) {
        // Error clears all three switches to off. Success fills them from the loaded list, and
        // only then are their listeners attached.
        when (state) {
            is SubscriptionViewModel.UiState.Loading -> binding.progressBar.show()
            is SubscriptionViewModel.UiState.Error -> resetToggles()
            is SubscriptionViewModel.UiState.Success -> showPreferences(state.communicationItemList)
        }
    }

    /**
     * These events follow a single switch change: ShowError rolls the switches back to the saved
     * copy, and Done makes the current positions the new saved copy.
     */
    private fun handleEventChange(event: SubscriptionViewModel.ViewEvent) {
        when (event) {
            is SubscriptionViewModel.ViewEvent.ShowLoading -> binding.progressBar.show()
            is SubscriptionViewModel.ViewEvent.ShowError -> restoreSavedState()
            is SubscriptionViewModel.ViewEvent.Done -> saveCurrentState()
        }
    }

    private fun showRetryNotification() {
        binding.errorNotification.enqueueResource(
            R.string.checkout_errors_general_retry_notification,
            NotificationType.ERROR, true
        )
    }

    /**
     * Sets every switch to off and shows the retry banner, because a failed load leaves no known
     * values.
     */
    private fun resetToggles() {
        binding.progressBar.gone()
        binding.privacyPolicySwitch.isChecked = false
        binding.consumptionHabitsSwitch.isChecked = false
        binding.adotSwitch.isChecked = false
        showRetryNotification()
    }

    /**
     * An id that is missing from the list leaves its switch off and its saved copy false.
     */
    private fun showPreferences(items: List<OtherCommunicationItem>) {
        binding.progressBar.gone()
        val partnersItem =
            items.firstOrNull { it.itemId == OtherCommunicationType.PRIVACY.id }
        val personalizeItem =
            items.firstOrNull { it.itemId == OtherCommunicationType.PERSONALIZE.id }
        val adotItem = items.firstOrNull { it.itemId == OtherCommunicationType.ADOT.id }

        // control state
        binding.privacyPolicySwitch.isChecked = partnersItem?.isActive ?: false
        binding.consumptionHabitsSwitch.isChecked = personalizeItem?.isActive ?: false
        binding.adotSwitch.isChecked = adotItem?.isActive ?: false

        // save state
        isPrivacyAccepted = partnersItem?.isActive ?: false
        isPersonalizeAccepted = personalizeItem?.isActive ?: false
        isAdotAccepted = adotItem?.isActive ?: false

        // Attached only after the switches are set, so filling them here does not send any update
        // back to the view model.
        setListenersEnabled(true)
    }

    private fun restoreSavedState() {
        binding.progressBar.gone()
        // Listeners are detached so that reverting the switches does not fire new requests, and
        // then they are reattached.
        setListenersEnabled(false)

        binding.privacyPolicySwitch.isChecked = isPrivacyAccepted
        binding.consumptionHabitsSwitch.isChecked = isPersonalizeAccepted
        binding.adotSwitch.isChecked = isAdotAccepted

        setListenersEnabled(true)
        showRetryNotification()
    }

    /**
     * Only hides the progress bar and copies the switch positions; the switches themselves stay as
     * the user left them.
     */
    private fun saveCurrentState() {
        binding.progressBar.gone()
        isPrivacyAccepted = binding.privacyPolicySwitch.isChecked
        isPersonalizeAccepted = binding.consumptionHabitsSwitch.isChecked
        isAdotAccepted = binding.adotSwitch.isChecked
    }

    /**
     * Passing false clears all three listeners, so programmatic isChecked changes reach neither
     * the view model nor the tracker.
     */
    private fun setListenersEnabled(enabled: Boolean) {
        binding.privacyPolicySwitch.setOnCheckedChangeListener(if (enabled) personalizeListener else null)
        binding.consumptionHabitsSwitch.setOnCheckedChangeListener(if (enabled) adotListener else null)
        binding.adotSwitch.setOnCheckedChangeListener(if (enabled) privacyListener else null)
    }

    private fun observeViewModel() {
        viewModel.state.observe(viewLifecycleOwner, ::handleStateChange)
        viewModel.events.observe(viewLifecycleOwner, ::handleEventChange)
    }

    /**
     * The personalize row is visible only when the current locale code is one of these two values.
     */
    private fun isPersonalizeVisible() = listOf(4, 69).contains(localeManager.getCurrentCode())
    // endregion


    companion object {
        fun newInstance(): OtherCommunicationsFragment {
            return OtherCommunicationsFragment()
        }
    }

    // region BaseFragment
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that viewModelFactory, router and the other
        // injected fields are ready before any view is built.
        CommunicationComponentImpl.builder()
            .setMemberComponent(MemberComponentHolder.getMemberComponent())
            .build()
            .injectOtherCommunicationsFragment(this)

        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOtherCommunicationsBinding.inflate(inflater, container, false)
        // The view model must exist before observeViewModel and before the toggle callbacks, which
        // call it directly.
        viewModel = fragmentViewModel(SubscriptionViewModel::class.java, viewModelFactory)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without this call onPrepareOptionsMenu is not invoked, and the toolbar title and back
        // arrow are not set.
        setHasOptionsMenu(true)
        // Created before any listener is attached, because listeners are added only after a
        // Success state, which follows loadCommunications below.
        eventTracker = CommunicationsEventTracker(requireContext())

        with(binding) {
            setupClickableLink(
                privacyPolicyText,
                R.string.checkout_my_notifications_other_communications_text_partners,
                R.string.checkout_my_notifications_other_communications_text_partners_privacy_policy
            ) {
                startActivity(router.createIntent(requireActivity(), PrivacyPolicyPdfActivityLink))
            }

            setupClickableLink(
                adotText,
                R.string.checkout_my_notifications_other_communications_adot_text,
                R.string.checkout_my_notifications_other_communications_adot_privacy_policy
            ) {
                // The document URL comes from a localized string resource, so the link opens the
                // document set for the current locale.
                val pdfUrl =
                    getLocalizedString(R.string.checkout_my_notifications_other_communications_adot_privacy_policy_url)
                startActivity(
                    miscIntentBuilder.otherTermsIntent(
                        requireActivity(),
                        pdfUrl
                    )
                )
            }


            // Privacy policy legal link
            binding.privacyPolicyLegalView.setLinkClickListener(object :
                KawaUiPrivacyPolicyView.LinkListener {
                override fun onLinkClicked(link: String) {
                    router.createIntent(requireActivity(), PrivacyPolicyPdfActivityLink).let {
                        startActivity(it)
                    }
                }
            })

            // hide or display personalize content
            consumptionHabitsRow.takeIf { isPersonalizeVisible() }?.show()
                ?: consumptionHabitsRow.gone()
        }

        // The observers are registered before the load is requested, and the load drives the first
        // Loading and then the Success or Error state.
        observeViewModel()
        viewModel.loadCommunications()
    }

    // manages both navigation icon and navigation title
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)

        val activity = activity
        // Title and navigation icon are set only when the host is a ToolbarBaseActivity; with any
        // other host nothing changes.
        if (activity is ToolbarBaseActivity) {
            activity.showToolbarTitle(
                ResourceStrings.getStringById(R.string.checkout_my_notifications_other_communications_title, context)
            )
            activity.animateToBackArrow()
            activity.restoreNavigationIcon()
        }
    }

    override fun getScreenName(): String {
        return OtherCommunicationsFragment::class.java.simpleName
    }

    override fun isTrackingEnabled(): Boolean {
        // Each call records an other-communications view event before it returns the base class
        // answer.
        eventTracker.trackOtherCommunicationsView()
        return super.isTrackingEnabled()
    }
    // endregion
}
