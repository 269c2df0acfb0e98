/*
 * Base activity that adds a start-side navigation drawer when the subclass layout has a
 * drawerLayout view, sends drawer menu callbacks to other screens, and handles logout.
 * setContentView binds the drawer and builds its toggle. onPostCreate then syncs the toggle, and
 * after that the toggle sees options-item taps before anything else. injectMembers runs before
 * super.onCreate. logOutUser clears session, cart and sign-in state, then starts the restart
 * intent that the caller passes in.
 */
package com.garrinia.features.base

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.gms.auth.api.credentials.Credentials
import com.dornero.cart.interaction.domain.ResetCartInteractor
import com.dornero.router.features.about.AboutLink
import com.dornero.router.features.account.AccountLink
import com.dornero.router.features.account.AccountPage
import com.dornero.router.features.help.HelpSelectorParameter
import com.dornero.router.features.misc.LegalNoticeActivityLink
import com.dornero.router.features.userengagement.sponsorship.SponsorshipActivityLink
import com.dornero.router.features.userengagement.welcome.WelcomeActivityLink
import com.dornero.router.features.userengagement.welcome.WelcomeActivityParameter
import com.dornero.vpcore.app.App
import com.dornero.vpcore.route.Router
import com.garrinia.R
import com.garrinia.authentication.AuthStatus
import com.garrinia.authentication.LoginStatusManager
import com.garrinia.datasource.CartSessionManager
import com.garrinia.datasource.MemberStore
import com.garrinia.datasource.PreferenceFlags
import com.garrinia.datasource.RegistrationInfoDataSource
import com.garrinia.datasource.CartFeatureComponent
import com.garrinia.datasource.config.WebServiceUrls
import com.garrinia.dialogs.AlertDialogs
import com.garrinia.features.cart.service.CartRefreshScheduler
import com.garrinia.features.home.drawer.MenuDrawerCallback
import com.garrinia.features.notifications.CartNotification
import com.garrinia.features.partners.PartnersCache
import com.google.gson.Gson
import com.garrinia.features.premium.member.interactor.PremiumMemberInformationInteractor
import com.garrinia.features.userengagement.facebook.FacebookGraphHelper
import com.garrinia.analytics.base.eventbus.AnalyticsEventBus
import com.garrinia.analytics.base.eventbus.events.PurchaseEvent
import com.garrinia.app.initializers.member.MemberComponentHolder
import com.garrinia.locale.LocaleManager
import com.garrinia.router.intentbuilder.HelpIntentBuilder
import com.garrinia.router.intentbuilder.HomeIntentFactory
import com.garrinia.router.intentbuilder.PremiumIntentBuilder
import com.garrinia.router.intentbuilder.postsales.OrdersIntentBuilder
import com.garrinia.utils.UrlLauncher
import com.garrinia.vpcore.tracking.CrashReporter
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

@Suppress("DEPRECATION")
abstract class DrawerActivity : BaseActivity(), MenuDrawerCallback, CoroutineScope {

    /**
     * Stays null until bindDrawerLayout finds a drawer in the content view; without one, the
     * drawer methods below do nothing.
     */
    @JvmField
    var drawerLayout: DrawerLayout? = null
    @JvmField
    var drawerToggle: ActionBarDrawerToggle? = null
    lateinit var ordersIntentBuilder: OrdersIntentBuilder
    lateinit var homeIntentBuilderFactory: HomeIntentFactory
    lateinit var helpIntentFactory: HelpIntentBuilder
    /**
     * Backs this activity's CoroutineScope, so coroutines started with launch here begin on the
     * main dispatcher.
     */
    private val scope = CoroutineScope(Dispatchers.Main)

    lateinit var localCartModifier: CartSessionManager
    lateinit var router: Router
    lateinit var loginStatusProvider: LoginStatusManager
    lateinit var localeManager: LocaleManager
    lateinit var errorTracking: CrashReporter
    lateinit var app: App
    lateinit var premiumMemberInformationInteractor: PremiumMemberInformationInteractor
    lateinit var resetCartInteractor: ResetCartInteractor
    lateinit var registrationInfoDataSource: RegistrationInfoDataSource

    /**
     * The toggle goes first, so a tap on the drawer indicator opens or closes the drawer.
     * Otherwise the home (up) item goes to onUpPressed, and every other item falls through to the
     * superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (drawerToggle != null && drawerToggle?.onOptionsItemSelected(item) == true) {
            true
        } else if (item.itemId == android.R.id.home) {
            onUpPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * Open so subclasses can replace it. It builds a cart component from the member component and
     * injects this activity.
     */
    open fun injectMembers() {
        CartFeatureComponent.createBuilder()
            .withMemberComponent(MemberComponentHolder.getOrCreateMemberComponent())
            .build().injectDrawerActivity(this)
    }

    /**
     * Injection runs before super.onCreate, so whatever it provides is in place for the base
     * class's creation logic.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        injectMembers()
        super.onCreate(savedInstanceState)
    }

    /**
     * Pops a fragment when the back stack has entries and otherwise finishes. For example, with a
     * count of 1, up acts like back; with 0, the activity closes.
     */
    open fun onUpPressed() {
        if (fragmentBackStackCount > 0) {
            onBackPressed()
        } else {
            finish()
        }
    }

    /**
     * The toggle must see configuration changes so that its indicator matches the new
     * configuration.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (drawerToggle != null) {
            drawerToggle!!.onConfigurationChanged(newConfig)
        }
    }

    fun openDrawer() {
        if (drawerLayout != null) {
            drawerLayout?.openDrawer(Gravity.START)
        }
    }

    fun closeDrawer() {
        if (drawerLayout != null) {
            drawerLayout?.closeDrawer(Gravity.START)
        }
    }

    /* -------- MenuDrawerCallback -------- */

    override fun onMenuOpened() {
        // Shows the logout confirmation. Confirming logs out and restarts the task with the
        // welcome screen as its root.
        closeDrawer()
        AlertDialogs.showLogoutConfirm(this) { dialog: DialogInterface?, which: Int ->
            val intent = Intent.makeRestartActivityTask(router.createIntent(this, WelcomeActivityLink()).component)
            logOutUser(intent)
        }
    }

    override fun onMenuClosed() {
        closeDrawer()
        startActivity(router.createIntent(this, AccountLink()))
    }

    /**
     * Passes the order preference flag so that the builder decides which orders intent to build.
     */
    override fun onShopClicked() {
        closeDrawer()
        startActivity(
            ordersIntentBuilder
                .buildIntent(
                    PreferenceFlags.isOrderRefont(),
                    this
                )
        )
    }

    override fun onFavoritesClicked() {
        closeDrawer()
        startActivity(router.createIntent(this, AboutLink))
    }

    override fun onSearchClicked() {
        closeDrawer()
        startActivity(PremiumIntentBuilder(router).premiumOtherIntent(this))
    }

    override fun onCartClicked() {
        closeDrawer()
        startActivity(router.createIntent(this, SponsorshipActivityLink))
    }

    override fun onSettingsClicked() {
        closeDrawer()
        startActivity(router.createIntent(this, LegalNoticeActivityLink))
    }

    override fun onHelpClicked() {
        closeDrawer()
        startActivity(helpIntentFactory.helpIntent(this, HelpSelectorParameter.SLIDING_MENU_HELP))
    }

    override fun onHomeClicked() {
        closeDrawer()
        UrlLauncher.openUrlInCustomTab(this, WebServiceUrls.getTrustedShopUrl())
    }

    /**
     * Unlike the other callbacks, this one does not close the drawer. CLEAR_TASK together with
     * NEW_TASK wipes the back stack, so the welcome screen with an empty parameter becomes the
     * only screen.
     */
    override fun onAccountClicked() {
        val intent =
            router.createIntent(this, WelcomeActivityLink(WelcomeActivityParameter.WelcomeEmptyParameter)).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            }
        logOutUser(intent)
    }

    override fun onNotificationsClicked() {
        closeDrawer()
        UrlLauncher.openUrlInCustomTab(this, registrationInfoDataSource.registrationInfo.legalMentionsHost)
    }

    override fun onLogoutClicked() {
        closeDrawer()
        startActivity(router.createIntent(this, AccountLink(AccountPage.PAGE_COMMUNICATIONS)))
    }

    override fun getSelectedItem(): Int {
        return -1
    }

    /**
     * Records that the home screen was reached from the burger menu before starting it.
     */
    override fun onPremiumClicked() {
        closeDrawer()
        AccessTrackingEvent(access = "Burger Menu").builder.track(this)
        startActivity(homeIntentBuilderFactory.homeIntent(this))
    }

    /**
     * Every step runs in sequence on the calling thread except resetCart, which is launched and
     * may still be running when the restart intent starts. startActivity comes last, after the
     * login status is already LoggedOut.
     */
    fun logOutUser(restartIntent: Intent) {
        // clear all ongoing requests
        cancelRequests()
        val clearCredentialsTracking = MixpanelEvent2.EventBuilder
            .forEvent("Sign Out")
            .clickName("Offline confirmation")
        clearCredentialsTracking.track(this)

        AnalyticsEventBus.publish(PurchaseEvent())
        // disable Google auto sign-in
        Credentials.getClient(this).disableAutoSignIn()
        // clear cart notification
        CartNotification.setAlarmRegistered(false)
        // clear cart
        localCartModifier.clearCart()
        // Runs in this activity's main-dispatcher scope rather than blocking the steps that
        // follow.
        launch {
            resetCartInteractor.resetCart()
        }
        // A new cache wrapper is created only to clear the cache, and it is not kept.
        PartnersCache(this, Gson()).clearCache()
        CartRefreshScheduler.cancelRefresh(this)

        // clear log out user
        MemberStore.clearToken()
        FacebookGraphHelper.logOut()
        // Set before startActivity, so the restart screen starts with the logged-out status
        // already in place.
        loginStatusProvider.updateLoginStatus(AuthStatus.LoggedOut)
        startActivity(restartIntent)
    }

    /**
     * Called from both setContentView overloads. The toggle is built only when the inflated layout
     * contains the drawer id.
     */
    fun bindDrawerLayout() {
        drawerLayout = findViewById(R.id.drawerLayout)
        if (drawerLayout != null) {
            setupDrawerToggle()
        }
    }

    fun setupDrawerToggle() {
        // While the drawer is open, it blocks focus to its descendants and takes focus itself.
        // Closing it restores normal descendant focus. The same app_name string serves as both the
        // open and close description.
        drawerToggle = object : ActionBarDrawerToggle(this, drawerLayout, R.string.app_name, R.string.app_name) {
            override fun onDrawerOpened(drawerView: View) {
                super.onDrawerOpened(drawerView)
                getDrawerLayout(this@DrawerActivity)?.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
                getDrawerLayout(this@DrawerActivity)?.requestFocus()
            }

            override fun onDrawerClosed(drawerView: View) {
                super.onDrawerClosed(drawerView)
                getDrawerLayout(this@DrawerActivity)?.descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS
            }
        }

        drawerLayout?.setDrawerShadow(R.drawable.drawer_shadow, Gravity.START)
        // Registered as a listener so the toggle animates its indicator as the drawer slides.
        drawerLayout?.addDrawerListener(drawerToggle!!)
        // Shows the home affordance so the indicator is visible and taps on it reach
        // onOptionsItemSelected.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * Re-enables the indicator first, then plays a slide offset from 1 to 0 over 300 ms, so the
     * arrow turns back into the hamburger icon.
     */
    fun animateToHamburger() {
        if (drawerToggle != null && drawerLayout != null) {
            drawerToggle?.isDrawerIndicatorEnabled = true
            val valueAnimatorReverse = ValueAnimator.ofFloat(1f, 0f)
            valueAnimatorReverse.addUpdateListener { valueAnimator -> updateDrawerToggleOffsetReverse(this, valueAnimator) }
            valueAnimatorReverse.interpolator = DecelerateInterpolator()
            valueAnimatorReverse.duration = 300
            valueAnimatorReverse.start()
        }
    }

    /**
     * Plays offset 0 to 1 over 300 ms, then disables the indicator when the animation ends. After
     * that the toggle no longer takes home taps, and they fall through to onUpPressed.
     */
    fun animateToBackArrow() {
        if (drawerToggle != null && drawerLayout != null) {
            val valueAnimator = ValueAnimator.ofFloat(0f, 1f)
            valueAnimator.addUpdateListener { valueAnimator1 -> updateDrawerToggleOffset(this, valueAnimator1) }
            valueAnimator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) = Unit
                override fun onAnimationEnd(animation: Animator) {
                    getDrawerToggle(this@DrawerActivity)?.isDrawerIndicatorEnabled = false
                }

                override fun onAnimationCancel(animation: Animator) = Unit
                override fun onAnimationRepeat(animation: Animator) = Unit
            })
            valueAnimator.interpolator = DecelerateInterpolator()
            valueAnimator.duration = 300
            valueAnimator.start()
        }
    }

    /**
     * Binding right after inflation makes the drawer available as soon as the layout is set.
     */
    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        bindDrawerLayout()
    }

    override fun setContentView(view: View) {
        super.setContentView(view)
        bindDrawerLayout()
    }

    /**
     * Runs after state restore, so the indicator matches the drawer's restored open or closed
     * state.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        drawerToggle?.syncState()
    }

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    /**
     * Static accessors let the anonymous listeners and Java callers reach the drawer fields.
     */
    companion object {
        @JvmStatic
        fun getDrawerLayout(activity: DrawerActivity): DrawerLayout? {
            return activity.drawerLayout
        }

        @JvmStatic
        fun getDrawerToggle(activity: DrawerActivity): ActionBarDrawerToggle? {
            return activity.drawerToggle
        }

        /**
         * Feeds the animator's current value to the toggle as the slide offset; for example,
         * halfway through, 0.5 shows a half-morphed icon. drawerLayout!! relies on callers
         * starting the animation only when the layout is non-null.
         */
        @JvmStatic
        fun updateDrawerToggleOffset(activity: DrawerActivity, valueAnimator: ValueAnimator) {
            val slideOffset = valueAnimator.animatedValue as Float
            if (activity.drawerToggle != null) {
                activity.drawerToggle?.onDrawerSlide(activity.drawerLayout!!, slideOffset)
            }
        }

        /**
         * Same body as the forward version; the direction comes only from the animator's range of
         * 1 to 0.
         */
        @JvmStatic
        fun updateDrawerToggleOffsetReverse(activity: DrawerActivity, valueAnimator: ValueAnimator) {
            val slideOffset = valueAnimator.animatedValue as Float
            if (activity.drawerToggle != null) {
                activity.drawerToggle?.onDrawerSlide(activity.drawerLayout!!, slideOffset)
            }
        }
    }
}
