/*
 * Hosts the account screen: a menu of rows that either start other activities or push account
 * fragments into the R.id.content container. onCreate sets the view model, binds listeners and row
 * visibility, and on a fresh start opens the page named in the launching intent. Every resume asks
 * AccountViewModel to load, and each observed ViewState drives the wait dialog, the loyalty button
 * text and the wallet row visibility. createFragment maps an AccountPage to a fragment and
 * showFragment adds it to the back stack; when that stack empties, the navigation icon is reset.
 */
package com.dornero.features.account

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.dornero.features.account.AccountViewModel.ViewState
import com.dornero.features.account.AccountViewModel.ViewState.Error
import com.dornero.features.account.AccountViewModel.ViewState.Loading
import com.dornero.features.account.AccountViewModel.ViewState.Success
import com.dornero.features.account.communication.MyCommunicationsFragment
import com.dornero.features.account.communication.brands.BrandAlertsFragment
import com.dornero.features.account.communication.notifications.EmailMobileNotificationsFragment
import com.dornero.features.account.communication.other.OtherCommunicationsFragment
import com.dornero.features.account.di.AccountComponentFactory
import com.dornero.features.account.wallet.WalletActivity
import com.dornero.router.features.account.AccountPage
import com.dornero.router.features.account.AccountPage.PAGE_ADDRESS
import com.dornero.router.features.account.AccountPage.PAGE_COMMUNICATIONS
import com.dornero.router.features.account.AccountPage.PAGE_COM_BRANDS
import com.dornero.router.features.account.AccountPage.PAGE_COM_OTHER
import com.dornero.router.features.account.AccountPage.PAGE_COM_VP
import com.dornero.router.features.account.AccountPage.PAGE_MEMBER_DATA
import com.dornero.router.features.account.AccountPage.PAGE_REFUNDS
import com.dornero.router.features.account.AccountPage.PAGE_SUBSCRIPTIONS
import com.dornero.router.features.address.AddressConfigurationType
import com.dornero.router.vpcore.external.ExternalActivityLink
import com.dornero.router.vpcore.external.ExternalParameter
import com.dornero.vpcore.route.getParameterFromIntent
import com.garrinia.core.base.viewmodel.ViewModelFactory
import com.garrinia.core.featureflags.FeatureFlagger
import com.garrinia.core.utils.ResourceUtils
import com.garrinia.datasource.MemberStore
import com.garrinia.datasource.config.WebServiceUrls
import com.garrinia.features.base.BaseFragment
import com.garrinia.features.base.ToolbarBaseActivity
import com.garrinia.features.catalog.utils.CatalogUtils
import com.garrinia.features.shared.WaitDialog
import com.garrinia.router.intentbuilder.AddressIntentBuilder
import com.garrinia.router.intentbuilder.PremiumIntentBuilder
import com.garrinia.utils.FragmentNavigationUtils
import com.garrinia.utils.ResourceStrings
import com.garrinia.vpcore.tracking.TrackingUrlBuilder
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2
import com.garrinia.ws.SecureUrlProvider
import javax.inject.Inject

class MyAccountActivity :
    ToolbarBaseActivity(),
    PersonalDataFragment.PersonalDataCallback,
    FragmentManager.OnBackStackChangedListener {

    private val walletButton: TextView by lazy { findViewById<TextView>(R.id.account_profile_wallet) }

    private val premiumButton: TextView by lazy { findViewById<TextView>(R.id.account_profile_premium_btn) }

    /**
     * A proxy over the flag interface; bindViews uses its shouldShowAccessibilityButton result to
     * show or hide the accessibility row.
     */
    private val accessibilityFeatureFlag: AccessibilityButtonFeatureFlag =
        FeatureFlagger.createProxy(AccessibilityButtonFeatureFlag::class.java)

    /**
     * Assigned in onCreate before bindViews, which calls shouldDisplayPremium on it, so binding
     * must stay after this assignment.
     */
    internal lateinit var viewModel: AccountViewModel

    @Inject
    internal lateinit var viewModelFactory: ViewModelFactory<AccountViewModel>

    @Inject
    lateinit var loyaltyIntentBuilder: PremiumIntentBuilder

    @Inject
    lateinit var addressIntentBuilder: AddressIntentBuilder

    @Inject
    lateinit var secureUrlProvider: SecureUrlProvider

    @Inject
    lateinit var trackingUrlProvider: TrackingUrlBuilder

    override fun injectMembers() {
        // Builds the account component against this activity's lifecycle and fills the @Inject
        // fields; viewModelFactory must be set by the time onCreate reads it.
        AccountComponentFactory.createComponent(lifecycle)
            .injectMyAccountActivity(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_account)
        // Canceled is the default result, and nothing in this class sets another one.
        setResult(RESULT_CANCELED)
        viewModel = ViewModelProvider(this, viewModelFactory).get(AccountViewModel::class.java)
        bindViews()
        // Large screens get a close icon in the toolbar, and other screens get a recoloured status
        // bar instead.
        if (ResourceUtils.isLargeScreen(this)) {
            showCloseNavigationIcon()
        } else {
            // Opaque white status bar instead of a translucent one
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            // The window must draw system bar backgrounds, or the statusBarColor set on the next
            // line has no effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = ContextCompat.getColor(this, R.color.white)
        }
        // Registered so that onBackStackChanged can restore the navigation icon once the user pops
        // back to the menu.
        supportFragmentManager.addOnBackStackChangedListener(this)
        // Only on a fresh start: after recreation the fragment manager restores its own fragments,
        // and replacing again would stack a duplicate page.
        if (savedInstanceState == null) {
            loadInitialFragment()
        }
        observeViewModel()
    }

    private fun loadInitialFragment() {
        // With no page in the intent, the plain menu stays. PAGE_ADDRESS goes through
        // openAddresses because it may start an activity rather than a fragment. Other pages
        // replace the content without a back stack entry, and when createFragment returns null (an
        // unmapped page, or subscriptions with no URL), nothing is added.
        intent.getParameterFromIntent<AccountPage>()?.let {
            if (it == AccountPage.PAGE_ADDRESS) {
                openAddresses()
            } else {
                createFragment(it)?.let { fragment ->
                    supportFragmentManager.beginTransaction()
                        .replace(R.id.content, fragment, fragment.screenName)
                        .commit()
                }
            }
        }
    }

    private fun observeViewModel() {
        // Each emitted state is passed to onViewStateChanged, with this activity as the lifecycle
        // owner.
        viewModel.uiState.observe(this) { this.onViewStateChanged(it) }
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        showToolbarTitle(getLocalizedString(R.string.mobile_menu_account_text_account_title))
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so returning from the loyalty or wallet
        // screens refreshes the premium text and the wallet row.
        viewModel.load()
    }

    private fun bindViews() {
        val personalData = findViewById<View>(R.id.account_profile_personal_data)
        personalData.setOnClickListener {
            this.onPersonalDataClick(it)
        }

        val addressesbutton = findViewById<View>(R.id.account_profile_addresses_btn)
        addressesbutton.setOnClickListener {
            this.onAddressesClick(it)
        }

        val subscriptions = findViewById<View>(R.id.account_profile_subscriptions_btn)
        // The subscriptions row is shown and clickable only while a non-blank subscriptions URL is
        // configured; otherwise it is removed from layout.
        if (isSubscriptionsAvailable()) {
            subscriptions.visibility = View.VISIBLE
            subscriptions.setOnClickListener {
                this.onSubscriptionsClick(it)
            }
        } else {
            subscriptions.visibility = View.GONE
        }

        val refunds = findViewById<View>(R.id.account_profile_refunds_btn)
        refunds.setOnClickListener {
            this.onRefundsClick(it)
        }

        val communications = findViewById<View>(R.id.account_profile_my_communications)
        communications.setOnClickListener {
            this.onCommunicationsClick(it)
        }

        walletButton.setOnClickListener {
            this.onWalletClick(it)
        }

        val accessibilityButton = findViewById<View>(R.id.account_faciliti_text)
        accessibilityButton.visibility =
            if (accessibilityFeatureFlag.shouldShowAccessibilityButton()) View.VISIBLE else View.GONE
        accessibilityButton.setOnClickListener {
            onAccessibilityClick(it)
        }

        premiumButton.apply {
            // This sets only the starting text. The click listener is attached later by
            // setLoyaltyText, so until the first Success or Error arrives, the button has no
            // listener.
            if (viewModel.shouldDisplayPremium()) {
                visibility = View.VISIBLE
                text = ResourceStrings.getStringById(R.string.checkout_menu_loyalty_holder, this@MyAccountActivity)
            } else {
                visibility = View.GONE
            }
        }
    }

    override fun onResumeExtra() {
        // The page-load event is sent only while the bare menu is showing, not when a page
        // fragment occupies the content container.
        if (fragmentManagerWrapper.findFragmentById(R.id.content) == null) {
            MixpanelEvent2.EventBuilder.forEvent("Loads Account Page")
                .pageName2("My account")
                .access("Menu")
                .track(this)
        }
    }

    override fun getSelectedItem() = 3

    override fun onBackStackChanged() {
        // Runs on every push and pop. The icon is reset only when the stack is empty again: a
        // close icon on large screens and the hamburger otherwise.
        if (fragmentBackStackCount == 0) {
            if (ResourceUtils.isLargeScreen(this)) {
                showCloseNavigationIcon()
            } else {
                animateToHamburger()
            }
        }
    }

    private fun onViewStateChanged(state: ViewState) {
        when (state) {
            // Loading shows the dialog through showDelayed, and both outcomes hide it.
            Loading -> WaitDialog.showDelayed(this)
            is Success -> {
                WaitDialog.hide()
                // For example, Success with premium false and enabled false gives the non-holder
                // text and removes the wallet row.
                setLoyaltyText(state.premium)
                setWalletVisible(state.enabled)
            }
            // On failure the screen falls back to the same look as a premium, wallet-enabled
            // success: holder text, with the wallet row visible.
            Error -> {
                WaitDialog.hide()
                setLoyaltyText(true)
                setWalletVisible(true)
            }
        }
    }

    /**
     * Chooses the holder or non-holder string and reattaches the listener on each call; both texts
     * open the same premium intent.
     */
    fun setLoyaltyText(isPremium: Boolean) {
        premiumButton.apply {
            val resId = if (isPremium) {
                R.string.checkout_menu_loyalty_holder
            } else {
                R.string.checkout_menu_loyalty_non_holder
            }
            text = ResourceStrings.getStringById(resId, this@MyAccountActivity)
            setOnClickListener { onLoyaltyClick(this) }
        }
    }

    fun setWalletVisible(isWalletVisible: Boolean) {
        walletButton.visibility = if (isWalletVisible) View.VISIBLE else View.GONE
    }

    private fun onPersonalDataClick(view: View) {
        // Personal data opens only when MemberStore returns a member; with no member, the click
        // does nothing.
        MemberStore.getMember()?.let {
            showFragment(createFragment(PAGE_MEMBER_DATA))
        }
    }

    private fun onRefundsClick(view: View) {
        showFragment(createFragment(PAGE_REFUNDS))
    }

    private fun onSubscriptionsClick(view: View) {
        showFragment(createFragment(PAGE_SUBSCRIPTIONS))
    }

    private fun onLoyaltyClick(view: View) {
        startActivity(loyaltyIntentBuilder.premiumOtherIntent(this))
    }

    private fun onWalletClick(view: View) {
        startActivity(Intent(this, WalletActivity::class.java))
    }

    private fun onAddressesClick(view: View) {
        openAddresses()
    }

    private fun onCommunicationsClick(view: View) {
        showFragment(createFragment(PAGE_COMMUNICATIONS))
    }

    private fun onAccessibilityClick(view: View) {
        openSecureUrl(WebServiceUrls.getLoggedWebUrl())
    }

    private fun openAddresses() {
        // The site-variant check for the current locale code decides the route. When it is on, the
        // address list activity starts with the ACCOUNT configuration; otherwise the in-screen
        // address fragment is pushed onto the back stack.
        if (CatalogUtils.isSiteVariantEnabled(localeManager.getCurrentCode())) {
            startActivity(
                addressIntentBuilder.addressListIntent(
                    this,
                    AddressConfigurationType.ACCOUNT,
                    false,
                    "",
                    false,
                    emptyList()
                )
            )
        } else {
            showFragment(createFragment(PAGE_ADDRESS))
        }
    }

    protected fun openSecureUrl(url: String) {
        // When the secure URL generator returns null, the raw URL is used. The result then goes
        // through the tracking builder and is opened by the router as an external browser link.
        val url = secureUrlProvider.generateSecureUrl(url) ?: url
        val webUrl = trackingUrlProvider.buildTrackingUrl(url)
        val browserParams = ExternalParameter.BrowserParameter(Uri.parse(webUrl))
        val externalLink =
            ExternalActivityLink(browserParams)
        startActivity(
            router.createIntent(
                this,
                externalLink
            )
        )
    }

    override fun onChangePasswordRequested() {
        // Uses replaceFragmentWithAnimation with the same pop animations, not showFragment's
        // addFragmentToBackStack.
        FragmentNavigationUtils.replaceFragmentWithAnimation(
            this,
            AccountPasswordFragment.newInstance(),
            R.id.content,
            R.anim.fragmentpop_in,
            R.anim.fragmentpop_out
        )
    }

    /**
     * A null, empty or whitespace-only URL all count as unavailable.
     */
    private fun isSubscriptionsAvailable(): Boolean =
        !WebServiceUrls.getSubscriptionsUrl().isNullOrBlank()

    private fun showFragment(fragment: BaseFragment?) {
        // A null fragment is ignored, so a tap that maps to no fragment leaves the screen
        // unchanged.
        fragment?.let {
            FragmentNavigationUtils.addFragmentToBackStack(
                this,
                it,
                R.id.content,
                R.anim.fragmentpop_in,
                R.anim.fragmentpop_out
            )
        }
    }

    /**
     * Returns null for a null page, for any page not listed, and for PAGE_SUBSCRIPTIONS when no
     * subscriptions URL is set; both callers treat null as "do not navigate".
     */
    private fun createFragment(page: AccountPage?): BaseFragment? {
        return when (page) {
            PAGE_REFUNDS -> AccountRefundsFragment.newInstance()
            PAGE_MEMBER_DATA -> PersonalDataFragment.newInstance()
            PAGE_SUBSCRIPTIONS -> if (isSubscriptionsAvailable()) SubscriptionsFragment
                .newInstance() else null
            PAGE_ADDRESS -> AccountAddressesFragment.newInstance()
            PAGE_COMMUNICATIONS -> MyCommunicationsFragment.newInstance()
            PAGE_COM_BRANDS -> BrandAlertsFragment.newInstance()
            PAGE_COM_VP -> EmailMobileNotificationsFragment.newInstance()
            PAGE_COM_OTHER -> OtherCommunicationsFragment.newInstance()
            else -> null
        }
    }
}
