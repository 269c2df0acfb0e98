/*
 * Builds and runs a navigation drawer: it inflates a layout, shows or hides a badge, legal and
 * terms links, fills a NavigationView menu in code, and forwards every click to a
 * MenuDrawerCallback taken from the host activity. The callback is bound in onAttach, and
 * dependencies are injected in onViewCreated. Both happen before onResume reads the interactor and
 * schedulers. While resumed, a subscription to premium member information updates a premium
 * banner. It is disposed in onPause and recreated on each resume.
 */
package com.garrinia.features.home.drawer

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat

import com.google.android.material.navigation.NavigationView
import com.garrinia.R
import com.garrinia.app.initializers.member.MemberComponentHolder
import com.garrinia.core.base.scheduler.SchedulersProvider
import com.garrinia.core.utils.kotlinx.android.view.hide
import com.garrinia.core.utils.kotlinx.android.view.show
import com.garrinia.datasource.CartFeatureComponent
import com.garrinia.datasource.PreferenceFlags
import com.garrinia.datasource.config.WebServiceUrls
import com.garrinia.features.base.BaseFragment
import com.garrinia.features.premium.member.interactor.PremiumMemberInformationInteractor
import com.garrinia.features.premium.member.model.PremiumMemberInformation
import com.garrinia.locale.LocaleManager
import com.garrinia.locale.Locales
import com.garrinia.ui.widget.formatedview.FormatedTextView
import com.dornero.vpcore.app.App
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import javax.inject.Inject

import timber.log.Timber

class MenuDrawerFragment : BaseFragment() {

    /**
     * Lazy so that schedulers is first read in onResume, after injection; an eager initializer
     * would run at construction, while the lateinit field is still unset, and throw.
     */
    private val ioScheduler by lazy { schedulers.rx.io() }
    private val mainScheduler by lazy { schedulers.rx.main() }

    @Inject
    internal lateinit var localeManager: LocaleManager

    @Inject
    internal lateinit var app: App

    @Inject
    internal lateinit var schedulers: SchedulersProvider

    @Inject
    internal lateinit var premiumMemberInformationInteractor: PremiumMemberInformationInteractor

    /**
     * Set in onAttach before any view code runs; each click handler and addMenuItem read it.
     */
    private lateinit var callback: MenuDrawerCallback

    /**
     * Holds only the latest subscription; onResume overwrites it and onPause disposes it, so each
     * resume is matched by one pause.
     */
    private var disposable: Disposable? = null

    public override fun getScreenName(): String = TAG

    /**
     * Fails fast with IllegalArgumentException if the host context cannot be cast, instead of
     * letting a ClassCastException escape later from a click.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            callback = context as MenuDrawerCallback
        } catch (e: ClassCastException) {
            throw IllegalArgumentException("Your activity doesn't implement MenuDrawerCallback. Try extending ToolbarBaseActivity")
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_menu_drawer, container, false)
    }

    override fun onPause() {
        super.onPause()
        disposable?.dispose()
    }

    override fun onResume() {
        super.onResume()
        // The fetch runs on the io scheduler and the result comes back on main, because
        // updatePremiumSection touches views; errors are only logged, so the banner keeps its
        // layout state.
        disposable = premiumMemberInformationInteractor.premiumMemberInformation
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(Consumer { info -> updatePremiumSection(info) }, Consumer { throwable -> Timber.e(throwable) })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection must come before anything below, since setupTrustedShopBadge reads
        // localeManager and the legal notice setup reads app.
        CartFeatureComponent.createBuilder()
                .withMemberComponent(MemberComponentHolder.getOrCreateMemberComponent())
                .build()
                .injectMenuDrawerFragment(this)

        val trustedShopText = view.findViewById<View>(R.id.trusted_shop_badge)
        setupTrustedShopBadge(trustedShopText)

        val legalNoticeText: View = view.findViewById(R.id.legal_notice)
        // The first and third lambdas hide the legal notice, and only the second wires its click.
        app.on({ legalNoticeText.hide() },
                { setupLegalNoticeClick(legalNoticeText) },
                { legalNoticeText.hide() })

        val termsOfConditionsText = view.findViewById<View>(R.id.terms_of_conditions)
        setupTermsClick(termsOfConditionsText)

        registerCountryChangedListener()

        val navigationView = view.findViewById<NavigationView>(R.id.navigation_view)
        setupNavigationView(navigationView)
    }

    private fun registerCountryChangedListener() {
        // Bound to viewLifecycleOwner, so the listener is dropped with the view and registered
        // again on the next onViewCreated; the result bundle is ignored and every
        // ON_COUNTRY_CHANGED result calls onAccountClicked.
        childFragmentManager.setFragmentResultListener(ON_COUNTRY_CHANGED, viewLifecycleOwner) { _, _ -> callback.onAccountClicked() }
    }

    private fun setupLegalNoticeClick(legalNoticeText: View) {
        legalNoticeText.setOnClickListener { callback.onSettingsClicked() }
    }

    private fun setupNavigationView(navigationView: NavigationView) {
        navigationView.setNavigationItemSelectedListener { item: MenuItem ->
            onMenuItemSelected(item.itemId)
            // Returning true lets the NavigationView show the tapped item as selected.
            true
        }
        // Clearing the tint list makes icons draw in their own colors rather than the view's tint.
        navigationView.itemIconTintList = null
        val menu = navigationView.menu
        addMenuItems(menu)
    }

    private fun setupTermsClick(termsOfConditionsText: View) {
        termsOfConditionsText.setOnClickListener { callback.onNotificationsClicked() }
    }

    private fun setupTrustedShopBadge(trustedShopBadge: View) {
        // Both conditions are needed: the locale must be GERMANY and the URL non-empty
        // (TextUtils.isEmpty also treats null as empty); otherwise the badge is GONE and takes no
        // space.
        if (localeManager.getCurrentLocale() == Locales.GERMANY && !TextUtils.isEmpty(WebServiceUrls.getTrustedShopUrl())) {
            trustedShopBadge.visibility = View.VISIBLE
            trustedShopBadge.setOnClickListener { callback.onHomeClicked() }
        } else {
            trustedShopBadge.visibility = View.GONE
        }
    }

    private fun onMenuItemSelected(itemId: Int) {
        // Unknown ids fall through to the same callback as HOME, and PREMIUM and PREMIUM_SALE
        // share one branch.
        when (itemId) {
            HOME -> callback.onPremiumClicked()
            ORDERS -> callback.onShopClicked()
            ACCOUNT -> callback.onMenuClosed()
            SPONSOR -> callback.onCartClicked()
            CONTACT -> callback.onHelpClicked()
            ABOUT -> callback.onFavoritesClicked()
            LOGOUT -> {
                // The tracking event is sent before the callback fires, using the fragment's
                // current context.
                MixpanelEvent2
                        .EventBuilder
                        .clickEvent("Offline access")
                        .track(context)
                callback.onMenuOpened()
            }
            PREMIUM, PREMIUM_SALE -> callback.onSearchClicked()
            ALERTS -> callback.onLogoutClicked()
            else -> callback.onPremiumClicked()
        }
    }

    private fun updatePremiumSection(info: PremiumMemberInformation) {
        // If the view is already destroyed when the result arrives, nothing happens.
        view?.let { view ->
            val navigationView = view.findViewById<NavigationView>(R.id.navigation_view)
            val premiumUserSection = view.findViewById<View>(R.id.premium_user_section)
            // The banner is shown only when the menu has no item with id PREMIUM and the member is
            // premium; in every other case it is hidden, so a later result can hide a banner shown
            // earlier.
            if (navigationView.menu.findItem(PREMIUM) == null && info.isPremium) {
                val premiumUserIcon = view.findViewById<ImageView>(R.id.premium_user_icon)
                val premiumUserText = view.findViewById<FormatedTextView>(R.id.premium_user_text)
                // FROM_HTML_MODE_COMPACT exists only from API 24 (N); older devices use the
                // single-argument form.
                val spanned: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Html.fromHtml(info.premiumMessage, Html.FROM_HTML_MODE_COMPACT)
                } else {
                    Html.fromHtml(info.premiumMessage)
                }
                premiumUserIcon.setImageDrawable(ContextCompat.getDrawable(view.context, R.drawable.ic_premium_rounded))
                premiumUserText.text = spanned
                premiumUserSection.show()
            } else {
                premiumUserSection.hide()
            }
        }

    }

    private fun addMenuItems(menu: Menu) {
        // Orders and alerts share the account item's group; sponsorship shares the premium item's group
        addMenuItem(menu, HOME, getLocalizedString(R.string.mobile_menu_categories_button_home), R.drawable.ic_home, order = 1)
        addMenuItem(menu, ACCOUNT, getLocalizedString(R.string.mobile_menu_categories_button_account), R.drawable.ic_account, order = 2)
        addMenuItem(menu, ORDERS, getLocalizedString(R.string.mobile_menu_categories_button_orders), R.drawable.ic_orders, group = ACCOUNT, order = 3)
        addMenuItem(menu, ALERTS, getLocalizedString(R.string.mobile_menu_categories_button_alerts), R.drawable.ic_communication, group = ACCOUNT, order = 4)
        // When the flag is off, order 5 is simply skipped; orders are relative, so the remaining
        // items keep their sequence.
        if (PreferenceFlags.isSrm()) {
            addMenuItem(menu, CONTACT, getLocalizedString(R.string.mobile_menu_categories_button_contact), R.drawable.ic_help, order = 5)
        }
        app.on(
                {
                    addMenuItem(menu, PREMIUM_SALE, getLocalizedString(R.string.mobile_navigation_home_premium), R.drawable.ic_premium_rounded, order = 6)
                },
                {},
                {
                    addMenuItem(menu, PREMIUM_SALE, getLocalizedString(R.string.mobile_navigation_home_premium), R.drawable.ic_premium_rounded, order = 6)
                }
        )
        // PREMIUM_SALE is passed positionally as the group, so sponsorship shares group 9 even
        // when the premium sale item is not added.
        addMenuItem(menu, SPONSOR, getLocalizedString(R.string.mobile_menu_categories_sponsorship_title), R.drawable.ic_sponsorship, PREMIUM_SALE, order = 7)
        addMenuItem(menu, ABOUT, getLocalizedString(R.string.mobile_global_legal_about_title), R.drawable.ic_apps, order = 8)
        addMenuItem(menu, LOGOUT, getLocalizedString(R.string.mobile_menu_categories_button_logout), R.drawable.ic_disconnection, order = 9)
    }

    /**
     * Group defaults to the item's own id, so each item gets a separate group unless one is given.
     * For example, ORDERS is added as group 3, id 2, order 3.
     */
    private fun addMenuItem(
            menu: Menu,
            itemId: Int,
            title: String,
            icon: Int,
            group: Int = itemId,
            order: Int
    ) {
        val item = menu.add(group, itemId, order, title)
        item.setIcon(icon)
        // Only the item whose id equals callback.selectedItem starts checked; with no match, none
        // is checked.
        item.isChecked = itemId == callback.selectedItem
    }

    companion object {
        /**
         * Exposed as a Java static field, and also returned as the screen name.
         */
        @JvmField
        val TAG: String = MenuDrawerFragment::class.java.simpleName

        private const val ON_COUNTRY_CHANGED = "ON_COUNTRY_CHANGED"

        /**
         * These ids are distinct and serve both as menu item ids and as group ids; changing one
         * also changes any group that reuses it.
         */
        private const val HOME = 1
        private const val ORDERS = 2
        private const val ACCOUNT = 3
        private const val SPONSOR = 4
        private const val CONTACT = 5
        private const val ABOUT = 6
        private const val LOGOUT = 7
        private const val PREMIUM = 8
        private const val PREMIUM_SALE = 9
        private const val ALERTS = 10
    }
}
