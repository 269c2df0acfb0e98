/*
 * Shows the My notifications hub with three cards that each push a settings screen, and hides the
 * brand alerts card outside the listed locale codes. onCreate injects dependencies before the base
 * class runs. onCreateView reports the visited-alerts flag and builds the cards. onViewCreated
 * turns on the options menu so onPrepareOptionsMenu can set the toolbar title and back arrow.
 */
package com.dornero.features.account.communication

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import com.dornero.features.account.R
import com.dornero.features.account.communication.brands.BrandAlertsFragment
import com.dornero.features.account.communication.notifications.EmailMobileNotificationsFragment
import com.dornero.features.account.communication.other.OtherCommunicationsFragment
import com.garrinia.app.initializers.member.MemberComponentHolder
import com.garrinia.core.utils.kotlinx.android.view.hide
import com.garrinia.core.utils.kotlinx.android.view.show
import com.garrinia.features.base.BaseFragment
import com.garrinia.features.base.ToolbarBaseActivity
import com.garrinia.locale.LocaleManager
import com.garrinia.manager.PreferencesManager
import com.garrinia.utils.FragmentNavigationUtils
import javax.inject.Inject

class MyCommunicationsFragment : BaseFragment() {

    @Inject
    internal lateinit var localeManager: LocaleManager

    @Inject
    internal lateinit var eventTracker: CommunicationsEventTracker

    override fun getScreenName(): String = MyCommunicationsFragment::class.java.simpleName

    /**
     * Records the My notifications page view each time the base class asks whether tracking is
     * enabled, then returns the base answer.
     */
    override fun isTrackingEnabled(): Boolean {
            eventTracker.trackMyNotificationsView()
            return super.isTrackingEnabled()
        }

    override fun getTrackingScreenName(): String = "Mes_alertes"

    // Locale codes for which the brand alerts card is shown
    private val isLocaleSupported: Boolean
        get() = listOf(1, 3, 4, 2, 7).contains(localeManager.getCurrentCode())

    /**
     * To track if the user sees this screen
     */
    private fun sendVisitedAlertsInfo() {
        // The flag is read before it is written: the first visit reports "N" (the default), and
        // every later visit reports "Y", since the flag is set just after.
        val seen = PreferencesManager.getApplicationDataPreferences().getString("PREF_VISIT_ALERTS", "N")
        inAppManager.updateDeviceInfo(Bundle().apply { putString("alertes", seen) })
        PreferencesManager.getApplicationDataPreferences().putString("PREF_VISIT_ALERTS", "Y")
    }

    /**
     * Each card adds its fragment to the back stack in R.id.content with no enter animation and
     * fragmentpop_out on exit, so Back returns here.
     */
    private fun setupCards(view: View) {
        view.findViewById<View>(R.id.notificationsCard)
            .setOnClickListener {
                FragmentNavigationUtils.addFragmentToBackStack(
                    requireActivity(),
                    EmailMobileNotificationsFragment.newInstance(),
                    R.id.content,
                    animInId = 0,
                    animOutId = R.anim.fragmentpop_out
                )
            }

        view.findViewById<View>(R.id.otherCommunicationsCard)
            .setOnClickListener {
                FragmentNavigationUtils.addFragmentToBackStack(
                    requireActivity(),
                    OtherCommunicationsFragment.newInstance(),
                    R.id.content,
                    animInId = 0,
                    animOutId = R.anim.fragmentpop_out
                )
            }

        view.findViewById<View>(R.id.brandAlertsCard).apply {
            setOnClickListener {
                FragmentNavigationUtils.addFragmentToBackStack(
                    requireActivity(),
                    BrandAlertsFragment.newInstance(),
                    R.id.content,
                    animInId = 0,
                    animOutId = R.anim.fragmentpop_out
                )
            }

            // Visibility is decided only when the view is built, so a later locale change shows up
            // on the next onCreateView.
            if (isLocaleSupported) show() else hide()
        }
    }

    // ================================================
    // Fragment lifecycle
    // ================================================
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the lateinit fields are set before any base
        // class code in onCreate can read them.
        CommunicationComponentImpl.builder()
                .setMemberComponent(MemberComponentHolder.getOrCreateMemberComponent())
                .build()
                .injectMyCommunicationsFragment(this)

        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Runs on every view creation, not only the first time the fragment is created.
        sendVisitedAlertsInfo()
        val view = inflater.inflate(R.layout.fragment_communications, container, false)

        setupCards(view)

        return view
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        with(activity) {
            // Toolbar changes apply only when the host is a ToolbarBaseActivity; any other host
            // keeps its toolbar unchanged.
            if (this is ToolbarBaseActivity) {
                showToolbarTitle(getLocalizedString(R.string.checkout_my_notifications_title))
                animateToBackArrow()
                restoreNavigationIcon()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without this, the fragment is not offered the menu, and onPrepareOptionsMenu never
        // updates the toolbar.
        setHasOptionsMenu(true)
        val context = requireContext()
        eventTracker = CommunicationsEventTracker(context)
    }

    companion object {
        fun newInstance() = MyCommunicationsFragment()
    }
}
