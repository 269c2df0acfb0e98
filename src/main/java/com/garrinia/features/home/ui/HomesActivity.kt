/*
 * Hosts the home screens. It injects a view model through a lazily built component, observes its
 * view state and turns each state into fragment transactions, popins, an error dialog or a local
 * cart broadcast. Intent parameters flow into the view model at two points: navigateFromUri on
 * first creation, and loadHomesForUrl on every fragment resume, using the intent stored by
 * onNewIntent. The pendingIntent and dialog fields carry state between callbacks. Dismissed dialog
 * fragments report their tag back through onDialogDismissed, which forwards it to the view model's
 * triggerPopIn.
 */
package com.garrinia.features.home.ui

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.annotation.CallSuper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.garrinia.app.initializers.member.MemberComponentHolder
import com.garrinia.business.operations.OperationNavigator
import com.garrinia.core.base.Event2
import com.garrinia.core.utils.StatusBarStyler
import com.garrinia.core.utils.kotlinx.android.arch.lifecycle.activityViewModel
import com.garrinia.core.utils.kotlinx.android.support.app.isBackStackEmpty
import com.garrinia.dialogs.AlertDialogs
import com.garrinia.features.base.BaseDialogFragment
import com.garrinia.features.cart.domain.model.LastCartOperation
import com.garrinia.features.cart.domain.model.LastCartProduct
import com.garrinia.features.cart.expired.ExpiredCartDialogFragment
import com.garrinia.features.gdpr.adotmob.AdotmobPermissionFragment
import com.garrinia.features.gdpr.privacypolicy.PrivacyPolicyConsentDialogFragment
import com.garrinia.features.home.presentation.HomeClickEvent
import com.garrinia.features.home.presentation.HomeEvent
import com.garrinia.features.home.presentation.HomeViewState
import com.garrinia.features.home.presentation.HomesViewModel
import com.garrinia.features.home.presentation.HomesViewModelFactory
import com.garrinia.features.home.presentation.OperationSalesFlowEvent
import com.garrinia.features.home.presentation.SearchTermAction
import com.garrinia.features.home.presentation.SectionIdEvent
import com.garrinia.features.home.presentation.model.HomeBase
import com.garrinia.features.home.ui.mainhome.MainHomeFragment
import com.garrinia.features.home.ui.singlehome.SingleHomeFragment
import com.garrinia.features.popin.ExpiredCartPopin
import com.garrinia.features.popin.GeoBlockage
import com.garrinia.features.popin.MigratedMember
import com.garrinia.features.popin.PopinState
import com.garrinia.features.popin.PrivacyPolicy
import com.garrinia.features.popin.VpassD25
import com.garrinia.features.popin.VpassDialog
import com.garrinia.features.popin.migratedmember.MigratedMemberInfoActivity
import com.garrinia.features.search.SearchFragment
import com.garrinia.features.userengagement.rating.RatingBottomSheet
import com.garrinia.router.intentbuilder.OrderPipeIntentBuilder
import com.garrinia.tracking.mixpanel.PageSource
import com.garrinia.utils.FragmentNavigationUtils
import com.garrinia.ws.model.LastOperations
import com.garrinia.ws.model.Operation
import com.dornero.cart.interaction.ui.CartFrozenUiHandler
import com.dornero.kawaui.atom.dialog.KawaUiAlertDialog
import com.dornero.orderpipe.abstraction.dto.CartStatus
import com.dornero.router.features.flashsales.SalesFlowType
import com.dornero.router.features.homeui.homes.HomesActivityParameter
import com.dornero.vpcore.route.getParameterFromIntent
import javax.inject.Inject
import timber.log.Timber

/**
 * Implements the dialog-fragment callback so that each dismissed dialog's tag is passed to
 * viewModel.triggerPopIn.
 */
class HomesActivity : BaseHomeActivity(), BaseDialogFragment.BaseDialogFragmentCallback {

    /**
     * Lateinit fields are filled by injectMembers. viewModelFactory must be set before onCreate
     * reads it, or access throws.
     */
    @Inject internal lateinit var viewModelFactory: HomesViewModelFactory
    @Inject internal lateinit var operationsHelper: OperationNavigator
    @Inject lateinit var intentBuilder: OrderPipeIntentBuilder
    @Inject lateinit var cartFrozenUiHandler: CartFrozenUiHandler

    /**
     * Built on first access from the member component and this activity. injectMembers is what
     * normally triggers the build.
     */
    val homesComponent by lazy {
        HomesComponentImpl
            .builder()
            .memberComponent(MemberComponentHolder.getOrCreateMemberComponent())
            .activity(this)
            .build()
    }

    private lateinit var viewModel: HomesViewModel

    /**
     * Lazy keeps its first result, so this must not be read before the layout is in place. No
     * locking is used, so it is only safe to read from the main thread.
     */
    private val homeLoader by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<View>(R.id.home_loader)
    }

    private val ratingBottomSheet by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<RatingBottomSheet>(R.id.rating_bottom_sheet)
    }

    /**
     * The error dialog currently owned by showError. It is null when none is showing, so at most
     * one error dialog exists at a time.
     */
    private var dialog: Dialog? = null

    private val fullscreenHelper = StatusBarStyler()

    /**
     * Set by onNewIntent and consumed, then cleared, by the next onResumeFragments.
     */
    private var pendingIntent: Intent? = null

    /**
     * The getter creates a new Observer on each read. It is read once in onCreate.
     */
    private val viewStateObserver: Observer<HomeViewState>
        get() = Observer { viewState ->
            when (viewState) {
                is HomeViewState.Loading -> homeLoader.visibility = View.VISIBLE
                is HomeViewState.Loaded -> handleCartState(viewState)
                is HomeViewState.Error -> handleError(viewState.throwable)
            }
        }

    override fun injectMembers() {
        homesComponent.injectHomesActivity(this)
    }

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // The translucent status bar flag is applied only on API 21 and 22.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP ||
            Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
            )
        }

        viewModel = activityViewModel(HomesViewModel::class.java, viewModelFactory)
        viewModel.viewState.observe(this, viewStateObserver)

        // This runs only on a fresh start. After recreation the activity-scoped view model already
        // holds its state, so the URI is not replayed. For example, homePath "a/b" becomes ["a",
        // "b"], and a missing parameter gives "", an empty list and an empty map.
        if (savedInstanceState == null) {
            val homesParameter = intent.getParameterFromIntent<HomesActivityParameter>()
            viewModel.navigateFromUri(
                homesParameter?.scheme.orEmpty(),
                homesParameter?.homePath?.split("/").orEmpty(),
                homesParameter?.parameterMap.orEmpty()
            )
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        pendingIntent = intent
    }

    /**
     * Runs on every resume. With no new intent pendingIntent is null, so loadHomesForUrl receives
     * "", an empty path list and an empty map.
     */
    override fun onResumeFragments() {
        super.onResumeFragments()
        val homesParameter = pendingIntent?.getParameterFromIntent<HomesActivityParameter>()

        viewModel.loadHomesForUrl(
            homesParameter?.scheme.orEmpty(),
            homesParameter?.homePath?.split("/").orEmpty(),
            homesParameter?.parameterMap.orEmpty()
        )
        // Clearing it means a later resume without a new intent does not reload the same URL.
        pendingIntent = null
        resetRatingSheet()
    }

    override fun onStart() {
        super.onStart()
        // The cart is refreshed each time the activity becomes visible.
        viewModel.refreshCart()
    }

    private fun handleCartState(viewState: HomeViewState.Loaded) {
        when (viewState) {
            is HomeViewState.Loaded.TargetNavigation -> {
                val popinEvent = viewState.popin
                // Navigation waits while an unhandled popin is present. On that emission only the
                // popin is consumed. If the same state is delivered again, the popin now counts as
                // handled and the navigation runs.
                if (popinEvent == null || popinEvent.isHandled()) {
                    handleNavigation(viewState.navigationTarget)
                }
                handlePopin(viewState.popin?.getContentIfNotHandled())
            }
            is HomeViewState.Loaded.CartFrozen -> {
                // An already-consumed event returns early, so the frozen-cart dialog is built at
                // most once per event.
                cartFrozenUiHandler.createFrozenCartDialog(viewState.cartFrozen.getContentIfNotHandled() ?: return, this)
            }
            is HomeViewState.Loaded.Empty -> sendCartUpdateBroadcast()
            is HomeViewState.Loaded.Homes -> showMainHome(viewState.homes, viewState.refreshedHomeId)
        }
    }

    /**
     * The event is consumed once via getContentIfNotHandled and dispatched by type. The return
     * value is the event, or null when it was absent or already handled.
     */
    private fun handleNavigation(navTarget: Event2<HomeEvent>?): HomeEvent? {
        val event = navTarget?.getContentIfNotHandled()?.let {
            when (it) {
                is SearchTermAction -> {
                    showSearch(it.searchTerm)
                }
                is HomeClickEvent -> showHomeCategory(it.sourceId, it.position, it.clickEventSource)
                is SectionIdEvent -> showSingleHome(it.sectionId)
                is OperationSalesFlowEvent -> openFlashSale(it.operation, it.salesFlowType)
            }
            it
        }
        return event
    }

    /**
     * The when is exhaustive over PopinState plus null, so adding a new popin type forces a branch
     * here.
     */
    private fun handlePopin(nav: PopinState?) {
        when(nav) {
            PrivacyPolicy -> showPrivacyPolicy()
            GeoBlockage -> showAdotmobPermission()
            VpassD25 -> showVpassDialog()
            MigratedMember -> showMigrationPopin()
            is ExpiredCartPopin -> showExpiredCartDialog(nav)
            null -> Unit
        }
    }

    override fun onBackPressed() {
        // This runs before the pop. A back-stack count of 1 means back is about to reveal the main
        // home, so the status bar is styled for it.
        updateFullscreen()
        val homesFragment = getContentFragment()

        // On an empty back stack, a HomesFragment with no homes is refreshed instead of closing
        // the activity. If the content fragment is not a HomesFragment, the comparison with false
        // is false and normal back handling applies.
        if (supportFragmentManager.isBackStackEmpty() && homesFragment?.hasHomes() == false) {
            homesFragment.refreshHomes()
        } else {
            super.onBackPressed()
        }
    }

    override fun finish() {
        super.finish()
    }

    override fun getLayoutId(): Int = R.layout.activity_main_home

    fun getNavigationTabPosition(): Int = 1

    /**
     * There are three cases. An existing MainHomeFragment with a refreshedHomeId gets the new
     * list. An existing fragment without an id is left untouched. Otherwise a new fragment is
     * created.
     */
    private fun showMainHome(categories: List<HomeBase>, refreshedHomeId: Long?) {
        homeLoader.visibility = View.GONE

        val mainHomeFragment = findFragmentByTag(MainHomeFragment::class.java.simpleName) as? MainHomeFragment
        if (mainHomeFragment != null && refreshedHomeId != null) {
            mainHomeFragment.updateHomes(categories, refreshedHomeId)
            return
        }
        if (findFragmentByTag(MainHomeFragment::class.java.simpleName) is MainHomeFragment) {
            return
        }

        val homeParameter = intent.getParameterFromIntent<HomesActivityParameter>()
        val parameters = homeParameter?.parameterMap.orEmpty()
        // A missing or non-numeric value falls back to defaults. For example, homeId "abc" gives
        // 1L, and an absent categoryId gives -1.
        val selectedMenuItemId = parameters["homeId"]?.toLongOrNull() ?: 1L
        val categoryId = parameters["categoryId"]?.toIntOrNull() ?: -1
        val fragment = MainHomeFragment.newInstance(selectedMenuItemId, categoryId, categories)
        supportFragmentManager.beginTransaction().apply {
            // Tagging with the simple class name lets showMainHome and updateFullscreen find this
            // fragment later.
            replace(R.id.content, fragment, MainHomeFragment::class.java.simpleName)
        }.commit()
    }

    /**
     * Called on every resume so that the sheet's margins and eligibility are recomputed.
     */
    fun resetRatingSheet() {
        ratingBottomSheet.applyContainerMargins()
        ratingBottomSheet.checkEligibility()
    }

    private fun handleError(throwable: Throwable) {
        homeLoader.visibility = View.GONE
        showError(Pair(HomesActivity::class.java.canonicalName.orEmpty(), throwable))
    }

    /**
     * A dialog is created only when none is held. Its dismiss callback clears the field and, if
     * requested, finishes the activity. Logging happens on every call, even when a dialog already
     * existed. A null error shows the dialog but logs nothing.
     */
    fun showError(error: Pair<String, Throwable?>?, activityFinishOnDismiss: Boolean = false) {
        if (dialog == null) {
            dialog = AlertDialogs.createUnknownErrorDialog(this) {
                dialog = null
                if (activityFinishOnDismiss) {
                    finish()
                }
            }
        }
        error?.let {
            Timber.e(
                it.second, "Tag: %s", it.first
            )
        }
    }

    override fun onDialogDismissed(fragmentTag: String?) {
        // A null tag is forwarded as an empty string.
        viewModel.triggerPopIn(fragmentTag.orEmpty())
    }

    private fun updateFullscreen() {
        // Status bar style follows whether the home is visible
        if (supportFragmentManager.backStackEntryCount != 1) {
            return
        }
        (findFragmentByTag(MainHomeFragment::class.java.simpleName) as? MainHomeFragment)?.let {
            if (it.isHomeVisible) {
                fullscreenHelper.setLightStatusBar(this)
            } else {
                fullscreenHelper.clearLightStatusBar(this)
            }
        }
    }

    private fun findFragmentByTag(simpleName: String): Fragment? {
        return supportFragmentManager.findFragmentByTag(simpleName)
    }

    private fun showHomeCategory(homeId: Long, categoryId: Int, source: String) {
        // The whole back stack is popped synchronously, so the content container is back to its
        // base fragment before showHome is called on it.
        supportFragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        val homesFragment = getContentFragment()
        homesFragment?.showHome(homeId, categoryId, source)
    }

    /**
     * Returns null when the fragment found in the content container is not a HomesFragment, for
     * example while an added fragment sits on top.
     */
    private fun getContentFragment(): HomesFragment? {
        return supportFragmentManager.findFragmentById(R.id.content) as? HomesFragment
    }

    private fun openFlashSale(operation: Operation, salesFlowType: SalesFlowType) {
        // Navigation is delegated, always labelled as a direct-access page source.
        operationsHelper.navigateToOperation(
            this,
            operation,
            salesFlowType,
            PageSource.DirectAccessPage.label
        )
    }

    /**
     * Search is added on top of the home rather than replacing it, and recorded on the back stack
     * under its screen name, so back returns to the home.
     */
    private fun showSearch(searchTerm: String) {
        val searchFragment = SearchFragment.newInstance(searchTerm)
        supportFragmentManager.beginTransaction().apply {
            add(R.id.content, searchFragment, searchFragment.screenName)
            addToBackStack(searchFragment.screenName)
        }.commit()
    }

    /**
     * Only one single-home screen is kept. If one exists, the stack is popped back to its
     * transaction; flag 0 keeps that entry. The existing fragment then loads the new section
     * instead of stacking a second copy.
     */
    private fun showSingleHome(sectionId: Long) {
        val singleHomeFragment = findFragmentByTag(SINGLE_HOME_FRAGMENT_TAG) as? SingleHomeFragment
        if (singleHomeFragment == null) {
            replaceWithSingleHome(SingleHomeFragment.getInstance(sectionId))
        } else {
            supportFragmentManager.popBackStack(SINGLE_HOME_TRANSACTION, 0)
            singleHomeFragment.loadHome(sectionId)
        }
    }

    private fun showVpassDialog() {
        // VpassD25 and the privacy policy use showDialogIfAbsent, while the other dialogs use
        // showDialog.
        FragmentNavigationUtils.showDialogIfAbsent(supportFragmentManager, VpassDialog.create())
    }

    private fun showPrivacyPolicy() {
        FragmentNavigationUtils.showDialogIfAbsent(supportFragmentManager, PrivacyPolicyConsentDialogFragment.newInstance())
    }

    private fun showAdotmobPermission() {
        FragmentNavigationUtils.showDialog(this, AdotmobPermissionFragment())
    }

    private fun openMigratedMemberInfo() {
        startActivity(Intent(this, MigratedMemberInfoActivity::class.java))
    }

    /**
     * The close button does nothing beyond dismissing the dialog. The other button opens
     * MigratedMemberInfoActivity.
     */
    private fun showMigrationPopin() {
        KawaUiAlertDialog(this)
            .setTitleRes(R.string.mobile_prelogin_authentication_migration_popin_title)
            .setMessageRes(R.string.mobile_prelogin_authentication_migration_popin_text)
            .setPositiveButtonRes(
                R.string.mobile_prelogin_authentication_migration_popin_button_close,
                DialogInterface.OnClickListener { _, _ -> }
            )
            .setNegativeButtonRes(
                R.string.mobile_prelogin_authentication_migration_popin_button_moreinfo,
                DialogInterface.OnClickListener { _, _ -> openMigratedMemberInfo() }
            )
            .show()
    }

    private fun showExpiredCartDialog(expiredCartPopin: ExpiredCartPopin) {
        // Domain cart operations are converted to the ws-model detail type that
        // ExpiredCartDialogFragment.newInstance takes.
        val options = expiredCartPopin.operations.map { it.toCartLastOperationDetails() }
        val dialog = ExpiredCartDialogFragment.newInstance(options, expiredCartPopin.cartId)
        FragmentNavigationUtils.showDialog(this, dialog)
    }

    /**
     * Ids are copied as they are. Null strings become "" and null products become an empty array.
     */
    private fun LastCartOperation.toCartLastOperationDetails(): LastOperations.CartLastOperationDetails {
        return LastOperations.CartLastOperationDetails().also {
            it.operationId = operationId
            it.operationCode = operationCode.orEmpty()
            it.operationName = operationName.orEmpty()
            it.products = products?.map {
                it.toCartLastProductDetail()
            }?.toTypedArray().orEmpty()
        }
    }

    /**
     * Numeric fields are copied unchanged. Only the text fields are null-defaulted to "".
     */
    private fun LastCartProduct.toCartLastProductDetail(): LastOperations.CartLastProductDetail {
        return LastOperations.CartLastProductDetail().also {
            it.productId = productId
            it.productFamilyId = productFamilyId
            it.quantity = quantity
            it.price = price
            it.retailPrice = retailPrice
            it.designation = designation.orEmpty()
            it.name = name.orEmpty()
            it.pictureUrl = pictureUrl.orEmpty()
        }
    }

    /**
     * Sent when the view state is Loaded.Empty. The broadcast goes only to receivers registered
     * with LocalBroadcastManager for ACTION_UPDATE_CART.
     */
    private fun sendCartUpdateBroadcast() {
        val intent = Intent(ACTION_UPDATE_CART)
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
    }

    /**
     * The same slide pair is used for enter/exit and for popEnter/popExit.
     */
    private fun FragmentTransaction.applySlideAnimations() = this.setCustomAnimations(
        R.anim.slide_in_right,
        R.anim.slide_out_right,
        R.anim.slide_in_right,
        R.anim.slide_out_right
    )

    /**
     * This adds the fragment on top rather than replacing. The tag and back-stack name it sets are
     * the ones showSingleHome looks up and pops to.
     */
    fun replaceWithSingleHome(fragment: SingleHomeFragment) {
        supportFragmentManager.beginTransaction().apply {
            applySlideAnimations()
            add(R.id.content, fragment, SINGLE_HOME_FRAGMENT_TAG)
            addToBackStack(SINGLE_HOME_TRANSACTION)
        }.commit()
    }

    fun onHomeSelected(homeId: Long) {
        // Reloading goes through the view model, and the result comes back as a Loaded.Homes
        // state.
        viewModel.reloadHomes(homeId)
    }

    companion object {
        /**
         * The back-stack name used by showSingleHome's popBackStack.
         */
        private const val SINGLE_HOME_TRANSACTION = "single_home_transaction"

        /**
         * The fragment tag used to find an existing SingleHomeFragment.
         */
        private const val SINGLE_HOME_FRAGMENT_TAG = "home.ui.singlehome.SingleHomeFragment"

        /**
         * The action of the local broadcast sent by sendCartUpdateBroadcast.
         */
        const val ACTION_UPDATE_CART = "INTENT_ACTION_UPDATE_CART"
    }
}
