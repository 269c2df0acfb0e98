/*
 * Shows and edits a member's email/mobile notification settings: a segmented frequency picker and
 * a radio group of delivery channels, both saved through NotificationSettingsViewModel. Once the
 * view exists it observes four view-model states and asks for the current settings. A loaded pair
 * of frequency id and channel id is rendered, while a load error falls back to ALL for both. Each
 * pick saves the new value with the last confirmed value of the other control. A successful save
 * confirms the picks and, when the frequency id rose, fetches unsubscription reasons for a survey;
 * a failed save puts the confirmed values back on screen.
 */
package com.dornero.features.account.communication.notifications

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import com.dornero.features.account.R
import com.dornero.features.account.communication.CommunicationComponentImpl
import com.dornero.features.account.communication.CommunicationsEventTracker
import com.dornero.features.account.communication.notifications.NotificationSettingsViewModel.BrandAlertsState
import com.dornero.features.account.communication.notifications.NotificationSettingsViewModel.ReasonsState
import com.dornero.features.account.communication.notifications.NotificationSettingsViewModel.SaveState
import com.dornero.features.account.communication.notifications.NotificationSettingsViewModel.SettingsState
import com.dornero.features.account.communication.survey.UnsubscribeSurveyFragment
import com.dornero.features.account.communication.survey.UnsubscriptionReason
import com.dornero.features.account.databinding.FragmentEmailMobileCommunicationsBinding
import com.dornero.kawaui.atom.dialog.KawaUiAlertDialog
import com.dornero.kawaui.atom.notification.NotificationType
import com.dornero.kawaui.atom.radio.KawaUiRadioButton2
import com.dornero.kawaui.atom.radio.KawaUiRadioGroup2
import com.dornero.kawaui.atom.radio.segmented.SegmentedContainerListener
import com.dornero.kawaui.atom.radio.segmented.SegmentedRadioItem
import com.dornero.kawaui.atom.textview.legal.KawaUiPrivacyPolicyView
import com.dornero.router.features.misc.PrivacyPolicyPdfActivityLink
import com.dornero.vpcore.route.Router
import com.garrinia.core.base.viewmodel.ViewModelFactory
import com.garrinia.core.utils.kotlinx.android.arch.lifecycle.fragmentViewModel
import com.garrinia.core.utils.kotlinx.android.view.hide
import com.garrinia.core.utils.kotlinx.android.view.show
import com.garrinia.app.initializers.member.MemberComponentHolder
import com.garrinia.features.base.BaseFragment
import com.garrinia.features.base.ToolbarBaseActivity
import com.garrinia.utils.FragmentNavigationUtils
import com.garrinia.utils.ResourceStrings
import javax.inject.Inject

/**
 * Acts as the frequency control's container listener; populateSegments registers it each time the
 * segments are set.
 */
class EmailMobileNotificationsFragment : BaseFragment(), SegmentedContainerListener {

    /**
     * Keeps the picked frequency as pending until the save succeeds and saves it with the
     * confirmed channel, so picking frequency f while PUSH is confirmed saves (f, 33).
     */
    override fun onSegmentSelected(selectedId: Int) {
        pendingSelection = selectedId
        eventTracker.trackCommunicationChannelSet(viewModel.getFrequencyName(selectedId))
        viewModel.saveSettings(selectedId, currentSelection)
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<NotificationSettingsViewModel>

    @Inject
    lateinit var router: Router

    private lateinit var viewModel: NotificationSettingsViewModel

    private lateinit var binding: FragmentEmailMobileCommunicationsBinding

    private lateinit var eventTracker: CommunicationsEventTracker

    /**
     * Set only when a successful save raised the frequency id; showUnsubscribeSurvey opens the
     * survey only while it is true.
     */
    private var unsubscribeRequested = false
    /**
     * Frequency id confirmed by the last load or successful save.
     */
    private var savedSelection = 0
    /**
     * Frequency id last picked; stays 0 until a segment is picked.
     */
    private var pendingSelection = 0
    /**
     * Channel id confirmed by the last load or successful save.
     */
    private var currentSelection = 0
    /**
     * Channel id last picked; stays 0 until a radio button is checked.
     */
    private var selectedChannel = 0

    override fun getScreenName(): String = EmailMobileNotificationsFragment::class.java.simpleName

    /**
     * Logs an email/mobile view event whenever tracking is queried and returns the base answer;
     * eventTracker is only assigned in onViewCreated.
     */
    override fun isTrackingEnabled(): Boolean {
        eventTracker.trackEmailMobileView()
        return super.isTrackingEnabled()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Fills the @Inject fields before super.onCreate runs; onCreateView needs viewModelFactory
        // already set.
        CommunicationComponentImpl.builder()
            .setMemberComponent(MemberComponentHolder.getOrCreateMemberComponent())
            .build()
            .injectEmailMobileNotificationsFragment(this)

        super.onCreate(savedInstanceState)
    }

    private fun createChannelButton(name: String, id: Int, enabled: Boolean): View {
        val padding = resources.getDimensionPixelSize(R.dimen.spacing_default)
        // Inflated with the radio group as parent for its layout params but not attached;
        // renderSelection adds it with addView.
        return layoutInflater.inflate(
            R.layout.item_communication_channel,
            binding.channelRadioGroup,
            false
        ).let { it as KawaUiRadioButton2 }.apply {
            text = name
            // Id and tag both carry the channel id, so the checkedId that reaches
            // checkedChangeListener is the value saved as the channel.
            this.id = id
            this.tag = id
            isChecked = enabled
            setPadding(padding, padding, padding, padding)
            compoundDrawablePadding =
                resources.getDimensionPixelSize(R.dimen.custom_radio_button_draweable_padding)
        }
    }

    private fun showQuitDialog() {
        binding.progressView.hide()
        // The dialog's only button just dismisses it; nothing else changes.
        KawaUiAlertDialog(binding.root.context)
            .setPositiveButton(
                getLocalizedString(R.string.checkout_my_notifications_quit_modal_cta)
            ) { dialog: DialogInterface, _: Int ->
                dialog.dismiss()
            }
            .setTitle(getLocalizedString(R.string.checkout_my_notifications_quit_modal_title))
            .setMessage(getLocalizedString(R.string.checkout_my_notifications_quit_modal_text))
            .show()
    }

    /**
     * Used when loading settings fails: renders ALL frequency with ALL channel (11) as if they
     * were loaded.
     */
    private fun applyDefaultSelection() {
        binding.progressView.hide()
        val frequency = EmailMobileFrequency.ALL.id
        val channelId = CommunicationChannel.ALL.channelId
        val pair = frequency to channelId
        renderSelection(pair)
    }

    /**
     * selection.first is a frequency id and selection.second a channel id; both become the
     * confirmed values once rendering is done.
     */
    private fun renderSelection(selection: Pair<Int, Int>) {
        binding.progressView.hide()
        populateSegments(selection.first)

        // Adds one button per channel in enum order ALL, MAIL, PUSH; only the one whose id equals
        // selection.second is checked, and none is if no id matches.
        CommunicationChannel.values()
            .map { channel ->
                channel.toChannelItem(binding.root.context)
            }
            .forEach { channel ->
                binding.channelRadioGroup.addView(
                    createChannelButton(
                        channel.title,
                        channel.id,
                        channel.id == selection.second
                    )
                )
            }

        // Attached after the buttons are added and checked, so the initial checked state does not
        // trigger a save.
        binding.channelRadioGroup.onCheckedChangeListener = checkedChangeListener

        savedSelection = selection.first
        currentSelection = selection.second
    }

    private val checkedChangeListener: KawaUiRadioGroup2.OnCheckedChangeListener =
        KawaUiRadioGroup2.OnCheckedChangeListener { _: KawaUiRadioGroup2, checkedId: Int ->
            selectedChannel = checkedId
            eventTracker.trackCommunicationMethodSet(viewModel.getChannelName(checkedId))
            // Saves with the confirmed frequency, not a pending one, so a frequency save still in
            // flight is not assumed to have succeeded.
            viewModel.saveSettings(savedSelection, checkedId)
        }

    private fun showError() {
        binding.progressView.hide()
        // Reached on SaveState.IdleState: shows a retry error and resets both controls and the
        // pick fields to the confirmed values.
        binding.notificationView.enqueueResource(
            R.string.checkout_errors_general_retry_notification,
            NotificationType.ERROR
        )

        populateSegments(savedSelection)
        pendingSelection = savedSelection
        selectedChannel = currentSelection

        // The listener is removed while the confirmed channel is re-checked, otherwise the revert
        // would fire checkedChangeListener and save again.
        binding.channelRadioGroup.apply {
            onCheckedChangeListener = null
            check(currentSelection)
            onCheckedChangeListener = checkedChangeListener
        }
    }

    /**
     * Runs on a successful save and promotes the picks to confirmed values.
     */
    private fun onCloseRequested() {
        binding.progressView.hide()

        // Must compare before savedSelection is overwritten below, or the check could never be
        // true; for example, saved 1 and pending 3 loads reasons for 3 and then confirms 3.
        if (pendingSelection > savedSelection) {
            unsubscribeRequested = true
            viewModel.loadUnsubscriptionReasons(pendingSelection)
        }
        // The 0 checks keep a save of only one control from wiping the other's confirmed value
        // with the initial 0.
        if (pendingSelection != 0) {
            savedSelection = pendingSelection
        }
        if (selectedChannel != 0) {
            currentSelection = selectedChannel
        }
    }

    /**
     * Reasons failed to load, so no survey will follow the pending unsubscription.
     */
    private fun resetUnsubscribeState() {
        binding.progressView.hide()
        unsubscribeRequested = false
    }

    private fun showUnsubscribeSurvey(
        reasons: List<UnsubscriptionReason>,
        unsubscriptionId: Int
    ) {
        // Only a reasons load started by onCloseRequested opens the survey; the flag is cleared
        // either way, so repeated delivery of the same loaded state does not push it again.
        if (unsubscribeRequested) {
            FragmentNavigationUtils.addFragmentToBackStack(
                requireActivity(),
                UnsubscribeSurveyFragment.newInstance(ArrayList(reasons), unsubscriptionId),
                R.id.content,
                0,
                R.anim.fragmentpop_out
            )
        }
        unsubscribeRequested = false
    }

    private fun populateSegments(selected: Int) {
        binding.frequencyRadioGroup.apply {
            // Rebuilds every frequency item and marks the one whose id equals selected; a
            // secondTextResId of 0 means the item has no second text.
            setItems(EmailMobileFrequency.values()
                .map { item ->
                    SegmentedRadioItem(
                        item.id,
                        item.id,
                        getLocalizedString(item.titleResId),
                        getLocalizedString(item.textResId),
                        if (item.secondTextResId != 0) getLocalizedString(item.secondTextResId) else null,
                        item.id == selected
                    )
                })
            setContainerListener(this@EmailMobileNotificationsFragment)
        }
    }

    private fun observeViewModel() {
        viewModel.apply {
            // A loaded state renders the saved pair; an error falls back to defaults instead of
            // showing an error.
            settingsState.observe(viewLifecycleOwner) { state ->
                when (state) {
                    is SettingsState.LoadingState -> binding.progressView.show()
                    is SettingsState.ErrorState -> applyDefaultSelection()
                    is SettingsState.LoadedState -> renderSelection(state.selectedOptions)
                }
            }
            // Saved confirms the picks; IdleState is handled as a failed save and reverts the
            // controls.
            saveState.observe(viewLifecycleOwner) { state ->
                when (state) {
                    is SaveState.SavingState -> binding.progressView.show()
                    is SaveState.IdleState -> showError()
                    is SaveState.SavedState -> onCloseRequested()
                }
            }
            // Only a loaded brand-alerts state shows the quit dialog; an error just hides the
            // progress view.
            brandAlertsState.observe(viewLifecycleOwner) { state ->
                when (state) {
                    is BrandAlertsState.LoadingState -> binding.progressView.show()
                    is BrandAlertsState.ErrorState -> binding.progressView.hide()
                    is BrandAlertsState.LoadedState -> showQuitDialog()
                }
            }
            // state.position is passed to the survey as the unsubscription id.
            reasonsState.observe(viewLifecycleOwner) { state ->
                when (state) {
                    is ReasonsState.LoadingState -> binding.progressView.show()
                    is ReasonsState.ErrorState -> resetUnsubscribeState()
                    is ReasonsState.LoadedState -> showUnsubscribeSurvey(state.reasonList, state.position)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view model is scoped to this fragment and must exist before onViewCreated observes
        // it.
        viewModel = fragmentViewModel(NotificationSettingsViewModel::class.java, viewModelFactory)
        binding = FragmentEmailMobileCommunicationsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        activity.apply {
            // Toolbar title and back arrow are set only when the host is a ToolbarBaseActivity;
            // any other or absent activity is left alone.
            if (this is ToolbarBaseActivity) {
                showToolbarTitle(
                    ResourceStrings.getString(
                        R.string.checkout_my_notifications_email_mobile_title,
                        context
                    )
                )
                animateToBackArrow()
                restoreNavigationIcon()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)

        // Assigned here, so tracking calls that run before this point find no tracker.
        eventTracker = CommunicationsEventTracker(requireContext())

        // Any link in the privacy policy text opens the privacy policy PDF screen; the clicked
        // link string is ignored.
        binding.privacyPolicyLink.setLinkClickListener(object : KawaUiPrivacyPolicyView.LinkListener {
            override fun onLinkClicked(link: String) {
                startActivity(router.createIntent(requireActivity(), PrivacyPolicyPdfActivityLink))
            }

        })

        // Observers are registered before the load starts, so the loading and result states reach
        // this screen.
        observeViewModel()

        viewModel.loadCurrentSettings()
    }

    companion object {

        fun newInstance() = EmailMobileNotificationsFragment()
    }
}
